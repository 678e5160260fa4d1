/*
 * Robolectric tests of the call blocker screen, reached through the menu intent. Numbers are added
 * either by typing into the manual dialog or by answering the contact picker, and each test reads
 * the list back as name|number strings. A restart is simulated by building a second activity from
 * the same intent, so anything still shown must have come from storage. type and pick both go
 * through plus, and every step idles the main looper so posted work has finished before the
 * assertions run.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallBlocker_ActivityTest {

    /**
     * Built once per test in setUp; open() reuses it, so the restarted screen gets exactly the
     * intent the first one got.
     */
    private Intent fromMenu;

    @Before
    public void setUp() {
        AppTestSupport.grantAll();
        LocatorTestSupport.installProviders();
        fromMenu = LocatorTestSupport.fromMenu(R.id.call_block_btn);
    }

    /** Starts the call blocker as the menu does (again after a restart). */
    private CallBlocker_Activity open() {
        // setup() drives create, start and resume, so the list has been filled before the test
        // reads it.
        return Robolectric.buildActivity(CallBlocker_Activity.class, fromMenu).setup().get();
    }

    /** + and then the action sheet's item (0 contacts, 1 add manually). */
    private static void plus(CallBlocker_Activity blocker, int item) {
        blocker.findViewById(R.id.addnumber_fab).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Idling lets the dialog or the activity launch that the item posts actually happen before
        // the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(CallBlocker_Activity blocker, String number) {
        plus(blocker, 1);
        // Item 1 opened the manual-entry dialog, so the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.number_et)).setText(number);
        dialog.findViewById(R.id.add_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the contact behind dataUri in the device's contact picker. */
    private static void pick(CallBlocker_Activity blocker, Uri dataUri) {
        plus(blocker, 0);
        Intent picker = shadowOf(blocker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(Phone.CONTENT_TYPE, picker.getType());
        // Delivers the picked data URI to the activity's result handler, as the system picker
        // would.
        shadowOf(blocker).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(dataUri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The blacklist as shown, "name|number" a row, or "empty" when the empty text shows instead. */
    private static List<String> shown(CallBlocker_Activity blocker) {
        RecyclerView list = blocker.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        if (blocker.findViewById(R.id.emptyblacklist_tv).getVisibility() == View.VISIBLE) {
            // The empty text and the list must never both show; when the empty text is visible,
            // the list must be GONE.
            assertEquals(View.GONE, list.getVisibility());
            rows.add("empty");
            return rows;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Caller_List_ActivityTest.row(list, i);
            rows.add(Caller_List_ActivityTest.text(row, R.id.name_tv) + "|"
                    + Caller_List_ActivityTest.text(row, R.id.number_tv));
        }
        return rows;
    }

    @Test
    public void blockTypedAndPickedNumbersKeptAfterRestart() {
        Uri sara = LocatorTestSupport.addContact("Sara", "+92 333 123 4567");
        CallBlocker_Activity blocker = open();
        assertEquals(Arrays.asList("empty"), shown(blocker));

        type(blocker, "0300 123 4567");
        pick(blocker, sara);

        // Expected rows show spaces removed: the typed entry gets Unknown as its name, and the
        // picked contact keeps its name with +923331234567.
        List<String> expected = Arrays.asList("Unknown|03001234567", "Sara|+923331234567");
        assertEquals(expected, shown(blocker));
        // A freshly built activity shows the same two rows, so both additions were saved.
        assertEquals(expected, shown(open()));
    }

    @Test
    public void numberAlreadyListedIsRefusedTypedOrPicked() {
        // Omar's number differs from the typed one only in spacing, so the picked contact counts
        // as a duplicate.
        Uri same = LocatorTestSupport.addContact("Omar", "030 0123 4567");
        CallBlocker_Activity blocker = open();
        type(blocker, "03001234567");

        // Leading, trailing and inner spaces are ignored, so this entry matches the one added just
        // above and is refused.
        type(blocker, " 0300 1234567 ");
        assertEquals("Already Blacklisted", ShadowToast.getTextOfLatestToast());
        // Resetting makes the next assertion prove that the pick raised its own toast, not the
        // earlier one.
        ShadowToast.reset();
        pick(blocker, same);
        assertEquals("Already Blacklisted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Unknown|03001234567"), shown(blocker));
    }

    @Test
    public void deleteIsSavedAndTheLastDeleteShowsTheEmptyText() {
        CallBlocker_Activity blocker = open();
        type(blocker, "111");
        type(blocker, "222");

        // Deleting row 0 removes 111, the first number added.
        Caller_List_ActivityTest.row(blocker.findViewById(R.id.recyclerView), 0).findViewById(R.id.del_contact_iv).performClick();
        assertEquals(Arrays.asList("Unknown|222"), shown(blocker));
        // Reopening proves that the delete was saved, not just removed from the adapter.
        blocker = open();
        assertEquals(Arrays.asList("Unknown|222"), shown(blocker));

        Caller_List_ActivityTest.row(blocker.findViewById(R.id.recyclerView), 0).findViewById(R.id.del_contact_iv).performClick();
        assertEquals(Arrays.asList("empty"), shown(blocker));
        assertEquals(Arrays.asList("empty"), shown(open()));
    }
}
