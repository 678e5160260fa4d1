/*
 * Tests number search, opened from the locator menu's search button. search types a number into
 * the field, taps search and idles the looper. Each test then reads the started intent or the
 * latest toast.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities.general_map_activity;
import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchUser_ActivityTest {

    private SearchUser_Activity search;

    @Before
    public void setUp() {
        AppTestSupport.grantAll();
        search = Robolectric.buildActivity(SearchUser_Activity.class, LocatorTestSupport.fromMenu(R.id.search_btn))
                .setup().get();
    }

    private void search(String number) {
        ((EditText) search.findViewById(R.id.number_et)).setText(number);
        search.findViewById(R.id.search_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedInternationalNumberOpensMapOfItsCountry() {
        // Spaces before, inside and after a +92 number must still resolve to Pakistan. The map
        // must be started with sender set to "location".
        search(" +92 300 1234567 ");

        Intent map = AppTestSupport.nextStarted();
        assertEquals(general_map_activity.class.getName(), map.getComponent().getClassName());
        assertEquals("location", map.getStringExtra("sender"));
        assertEquals("Pakistan", map.getStringExtra("country"));
    }

    @Test
    public void blankUnparsableOrUnknownCodeShowsAToastAndStays() {
        search("  ");
        assertEquals("Enter a number", ShadowToast.getTextOfLatestToast());
        // Neither a number without a leading + and code (03001234567) nor one with a
        // non-geographic code (+800) resolves to a country; both give the same toast.
        for (String number : new String[]{"03001234567", "+800 1234 5678"}) {
            // Resetting before each search makes the assertion read this number's toast, not one
            // left from the previous case.
            ShadowToast.reset();
            search(number);
            // The number is the assertion message, so a failure names which input went wrong.
            assertEquals(number, "Country not found, enter the number with its country code e.g. +92...",
                    ShadowToast.getTextOfLatestToast());
        }
        // None of the three inputs may start a screen.
        assertNull(AppTestSupport.nextStarted());
    }
}
