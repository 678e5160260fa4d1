/*
 * Robolectric tests of Caller_List_Activity in its call-log and contacts modes, each seeded
 * through LocatorTestSupport before the activity starts. openList builds the screen from a menu
 * intent, row lays out one row and returns it, and text reads a TextView out of that row. The
 * CallBlocker and Contact_Details tests reuse these three package-private helpers. Assertions join
 * fields such as name|time|country|carrier, so a single equality checks a whole row.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog.Calls;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Caller_List_ActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.grantAll();
        LocatorTestSupport.installProviders();
    }

    /** The list that the menu button opens. */
    static RecyclerView openList(int menuButton) {
        Intent intent = LocatorTestSupport.fromMenu(menuButton);
        return Robolectric.buildActivity(Caller_List_Activity.class, intent).setup().get().findViewById(R.id.recyclerView);
    }

    static View row(RecyclerView list, int position) {
        // Scrolling and then idling gets the row laid out; findViewHolderForAdapterPosition
        // returns null for a position that has no bound holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String callRow(RecyclerView list, int position) {
        View row = row(list, position);
        return text(row, R.id.name_tv) + "|" + text(row, R.id.time_tv) + "|" + text(row, R.id.country_tv)
                + "|" + text(row, R.id.carrier_tv);
    }

    private static int icon(RecyclerView list, int position) {
        ImageView icon = row(list, position).findViewById(R.id.call_iv);
        // Reports the drawable resource the icon was created from, so the call type can be checked
        // by resource id.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void callLogShowsEachCallWithTimeTypeCountryAndCarrier() {
        // The hour and minute arguments come out as times: 14 and 5 show as 02:05 PM, 9 and 30 as
        // 09:30 AM.
        LocatorTestSupport.addCall("Ali", "+923001234567", 14, 5, Calls.INCOMING_TYPE);
        LocatorTestSupport.addCall(null, "03111234567", 9, 30, Calls.OUTGOING_TYPE);
        LocatorTestSupport.addCall(null, "0501234567", 20, 15, Calls.MISSED_TYPE);

        RecyclerView list = openList(R.id.call_logs_btn);

        // The provider answers newest first; the code shows its rows the other way round.
        assertEquals(3, list.getAdapter().getItemCount());
        // With no stored name, the row shows the number instead. The 03 form is expected to show
        // PAKISTAN in capitals, while +92 in row 1 shows Pakistan.
        assertEquals("03111234567|09:30 AM|PAKISTAN|Zong", callRow(list, 0));
        assertEquals(R.drawable.outgoing_call_icon, icon(list, 0));
        assertEquals("Ali|02:05 PM|Pakistan|Mobilink", callRow(list, 1));
        assertEquals(R.drawable.incoming_call_icon, icon(list, 1));
        assertEquals("0501234567|08:15 PM|United Arab Emirates|Etisalat", callRow(list, 2));
        assertEquals(R.drawable.missed_call_icon, icon(list, 2));
    }

    @Test
    public void countryAndCarrierFollowThePrefixRules() {
        String[] numbers = {"00971551234567", "+442071234567", "+9", "0423456789", "03451234567", "0561234567"};
        String[] shown = {"United Arab Emirates|Du", "United Kingdom|Unknown", "Unknown|Unknown", "Unknown|Unknown",
                "PAKISTAN|Telenor", "United Arab Emirates|Etisalat"};
        for (int i = 0; i < numbers.length; i++) {
            // Minute i gives each call a distinct, increasing time, so after the reversed display
            // row i holds numbers[i].
            LocatorTestSupport.addCall(null, numbers[i], 1, i, Calls.INCOMING_TYPE);
        }

        RecyclerView list = openList(R.id.call_logs_btn);

        for (int i = 0; i < numbers.length; i++) {
            View row = row(list, i);
            // The number is used as the assertion message, so a failure names the number that
            // broke its rule.
            assertEquals(numbers[i], numbers[i] + "|" + shown[i],
                    text(row, R.id.name_tv) + "|" + text(row, R.id.country_tv) + "|" + text(row, R.id.carrier_tv));
        }
    }

    /** The list binds a reused row again for another call; what the old call showed must not stay. */
    @Test
    public void aReusedRowShowsUnknownWhereTheNewNumberMatchesNoRule() {
        String[] numbers = {"+923001234567", "+44 7700 900123", "+999 555 0100"};
        for (int i = 0; i < numbers.length; i++) {
            LocatorTestSupport.addCall(null, numbers[i], 1, i, Calls.INCOMING_TYPE);
        }
        RecyclerView list = openList(R.id.call_logs_btn);
        View row = row(list, 0);
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
        assertEquals("Pakistan|Mobilink", text(row, R.id.country_tv) + "|" + text(row, R.id.carrier_tv));

        // Rebinding the same holder with another position checks that a number matching no rule
        // overwrites the country and carrier the previous number left behind.
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("United Kingdom|Unknown", text(row, R.id.country_tv) + "|" + text(row, R.id.carrier_tv));
        list.getAdapter().bindViewHolder(holder, 2);
        assertEquals("Unknown|Unknown", text(row, R.id.country_tv) + "|" + text(row, R.id.carrier_tv));
    }

    @Test
    public void contactsListTapOpensDetailsOfThatContact() {
        LocatorTestSupport.addContact("Zara", "+971501234567");
        LocatorTestSupport.addContact("Bilal", "+923001234567");

        RecyclerView list = openList(R.id.contacts_btn);

        assertEquals(2, list.getAdapter().getItemCount());
        // Contacts are added Zara first but are listed Bilal first, so the list is expected in
        // name order.
        assertEquals("Bilal", text(row(list, 0), R.id.name_tv));
        assertEquals("Zara", text(row(list, 1), R.id.name_tv));
        row(list, 1).performClick();
        Intent details = AppTestSupport.nextStarted();
        assertEquals(Contact_Details_Activity.class.getName(), details.getComponent().getClassName());
        // The tapped position travels as the String extra index, here 1 for Zara.
        assertEquals("1", details.getStringExtra("index"));
    }
}
