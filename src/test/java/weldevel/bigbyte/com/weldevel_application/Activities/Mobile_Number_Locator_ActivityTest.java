/*
 * Opens the number locator menu from the home screen and taps its five buttons in turn. Each tap
 * must start the expected screen with the expected "sender" extra.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mobile_Number_Locator_ActivityTest {

    @Test
    public void menuButtonsOpenSearchCallLogBlockerContactsAndSettings() {
        AppTestSupport.grantAll();
        Mobile_Number_Locator_Activity menu = LocatorTestSupport.openMenu();

        int[] buttons = {R.id.search_btn, R.id.call_logs_btn, R.id.call_block_btn, R.id.contacts_btn, R.id.settings_btn};
        Class<?>[] screens = {SearchUser_Activity.class, Caller_List_Activity.class, CallBlocker_Activity.class,
                Caller_List_Activity.class, Settings_Mobile_Number_Locator.class};
        // senders is parallel to buttons and screens. Call logs and contacts both open
        // Caller_List_Activity and differ only by this extra; null means the intent carries no
        // sender string.
        String[] senders = {null, "call_log", null, "contacts", null};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Runs work the click posted before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = AppTestSupport.nextStarted();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(senders[i], opened.getStringExtra("sender"));
        }
    }
}
