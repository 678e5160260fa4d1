/*
 * Opens the app hub from home's button and checks two of its controls. The weather app button
 * starts a VIEW intent on a Play Store details URL, and close finishes the hub.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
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
public class PromotionActivityTest {

    @Test
    public void storeLinkThenClose() {
        AppTestSupport.grantAll();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.app_hub_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hub is built from the intent home started, so it receives whatever that intent
        // carries.
        PromotionActivity hub = Robolectric.buildActivity(PromotionActivity.class, AppTestSupport.nextStarted()).setup().get();

        hub.findViewById(R.id.weather_app_btn).performClick();
        // Runs posted work before reading what the tap started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.weather.forecast.climate.rainy.sunny.cloudy",
                store.getDataString());

        hub.findViewById(R.id.close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hub.isFinishing());
    }
}
