/*
 * Drives the home screen under Robolectric. Each test grants all permissions and opens
 * MainActivity with an explicit component intent, the way login and sign-up open it. It then acts
 * on the screen and reads the next started intent. That intent's target class is checked, and so
 * is whether the package manager resolves it, so a screen the manifest does not declare fails too.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Home as login and sign-up open it. */
    private static MainActivity openHome() {
        AppTestSupport.grantAll();
        return Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("weldevel.bigbyte.com.weldevel_application", MainActivity.class.getName())).setup().get();
    }

    /** The next started screen, checked to be one the manifest declares. */
    private static String opened(MainActivity home) {
        Intent next = AppTestSupport.nextStarted();
        // resolveActivity returns null for a component the manifest does not declare, so this
        // assertion catches an intent aimed at an undeclared screen.
        assertNotNull(home.getPackageManager().resolveActivity(next, 0));
        return next.getComponent().getClassName();
    }

    @Test
    public void sevenButtonsOpenTheirScreens() {
        MainActivity home = openHome();
        // buttons and screens are parallel arrays: index i pairs a button with the activity its
        // click must start. For example, index 5 pairs app_hub_btn with PromotionActivity.
        int[] buttons = {R.id.mobile_number_locator_btn, R.id.voice_navigation_btn, R.id.gps_navigation_btn,
                R.id.live_streetview_btn, R.id.places_around_me_btn, R.id.app_hub_btn, R.id.locate_your_friend_tv};
        Class<?>[] screens = {Mobile_Number_Locator_Activity.class, Voice_Navigation_Activity.class,
                GPS_Navigation_Activity.class, Live_Street_View_Activity.class, Near_By_Places_Activity.class,
                PromotionActivity.class, SearchUser_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Idling the main looper runs any work the click posted, before the started intent is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), opened(home));
        }
    }

    @Test
    public void backOpensAppHub() {
        MainActivity home = openHome();
        // Back is expected both to finish home and to start the app hub screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(PromotionActivity.class.getName(), opened(home));
    }
}
