/*
 * Tests the login screen as it opens after the splash on a first run, against an AccountServer
 * that Splash_ActivityTest starts and registers accounts on. logIn fills in the number and
 * password, taps login and waits until the screen either starts another activity or shows a toast.
 * The tests then check the started screen, the toast and the saved number. The last test sets the
 * device locale to pick the country code and flag, then changes the spinner by hand.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import accountserver.AccountServer;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Login_ActivityTest {

    /** The login screen as the splash opens it on a first run. */
    private static Login_Activity openFromSplash() throws Exception {
        // Permissions are granted before the splash is launched; the intent it ends with opens the
        // login screen.
        AppTestSupport.grantAll();
        return Robolectric.buildActivity(Login_Activity.class, Splash_ActivityTest.launchAndWait()).setup().get();
    }

    private static String code(Login_Activity login) {
        // The text of the spinner's selected item is the country code, for example +44 under a GB
        // locale.
        return ((Spinner) login.findViewById(R.id.country_code_spinnner)).getSelectedItem().toString();
    }

    private static int flag(Login_Activity login) {
        // The resource id the flag image's drawable was created from.
        return shadowOf(((ImageView) login.findViewById(R.id.country_flag_iv)).getDrawable()).getCreatedFromResId();
    }

    /** Types the number and password and taps LOGIN; returns the next screen, if any, once the server answered. */
    private static Intent logIn(Login_Activity login, String number, String password) throws Exception {
        ((EditText) login.findViewById(R.id.contactNo_et)).setText(number);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        // Clearing toasts first lets the wait below tell this attempt's toast from an older one.
        ShadowToast.reset();
        login.findViewById(R.id.login_tv).performClick();
        // A one-element array lets the lambda store the intent it found. The reply comes back
        // asynchronously, so the test polls until an intent is started or a toast appears.
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(() -> (next[0] = AppTestSupport.nextStarted()) != null || ShadowToast.getLatestToast() != null);
        return next[0];
    }

    @Test
    public void loginOpensHomeAndSavesNumber() throws Exception {
        Login_Activity login = openFromSplash();
        AccountServer server = Splash_ActivityTest.startServer();
        try {
            // The server holds the full number, country code plus local digits, while the user
            // types only the local part.
            Splash_ActivityTest.register(code(login) + "5550100", "secret");
            assertEquals(MainActivity.class.getName(), logIn(login, "5550100", "secret").getComponent().getClassName());
            // The saved number also carries the country code.
            assertEquals(code(login) + "5550100",
                    PreferenceManager.getDefaultSharedPreferences(login).getString("number", null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void wrongPasswordOrNoServerToasts() throws Exception {
        Login_Activity login = openFromSplash();
        AccountServer server = Splash_ActivityTest.startServer();
        try {
            Splash_ActivityTest.register(code(login) + "5550100", "secret");
            assertNull(logIn(login, "5550100", "wrong"));
            assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
        // After the server stops, the same good credentials fail with a connection toast, and
        // neither failure saves a number.
        assertNull(logIn(login, "5550100", "secret"));
        assertEquals("oops! error in connecting with server", ShadowToast.getTextOfLatestToast());
        assertNull(PreferenceManager.getDefaultSharedPreferences(login).getString("number", null));
    }

    @Test
    public void localePicksCodeAndFlag() {
        // US and CA share +1 yet expect different flags, so the flag follows the country, not the
        // code.
        String[] countries = {"PK", "US", "GB", "IN", "AU", "SG", "ZA", "CA", "RU", "AE"};
        String[] codes = {"+92", "+1", "+44", "+91", "+61", "+65", "+27", "+1", "+7", "+971"};
        int[] flags = {R.drawable.pak, R.drawable.us, R.drawable.uk, R.drawable.india, R.drawable.australia,
                R.drawable.singapore, R.drawable.south_africa, R.drawable.canada, R.drawable.russia, R.drawable.uae};
        AppTestSupport.grantAll();
        Login_Activity login = null;
        for (int i = 0; i < countries.length; i++) {
            // Sets the region qualifier; each pass builds a fresh screen so it reads the new
            // locale.
            RuntimeEnvironment.setQualifiers("en-r" + countries[i]);
            login = Robolectric.buildActivity(Login_Activity.class).setup().get();
            // Runs posted main-thread work so the spinner selection and flag settle before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(countries[i], codes[i], code(login));
            assertEquals(countries[i], flags[i], flag(login));
        }
        Spinner spinner = login.findViewById(R.id.country_code_spinnner);
        // Picking position i by hand must show flags[i], so the test expects the spinner's entries
        // in the same order as the countries array.
        for (int i = 0; i < countries.length; i++) {
            spinner.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(countries[i], flags[i], flag(login));
        }
    }
}
