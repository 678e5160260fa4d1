/*
 * Opens the locator settings from the menu and taps the licences entry. It checks that
 * License_Activity starts and that its text lists the libphonenumber licence.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Settings_Mobile_Number_LocatorTest {

    @Test
    public void licencesEntryOpensTheLicencesScreen() {
        AppTestSupport.grantAll();
        Settings_Mobile_Number_Locator settings = Robolectric.buildActivity(Settings_Mobile_Number_Locator.class,
                LocatorTestSupport.fromMenu(R.id.settings_btn)).setup().get();

        settings.findViewById(R.id.licenses_tv).performClick();
        Intent licences = AppTestSupport.nextStarted();
        assertEquals(License_Activity.class.getName(), licences.getComponent().getClassName());
        License_Activity screen = Robolectric.buildActivity(License_Activity.class, licences).setup().get();
        String text = ((TextView) screen.findViewById(R.id.license_tv)).getText().toString();
        // Passing text as the message prints the whole licence text when the phrase is absent. The
        // dash is an en dash, so a plain hyphen would not match.
        assertTrue(text, text.contains("libphonenumber – Apache License 2.0"));
    }
}
