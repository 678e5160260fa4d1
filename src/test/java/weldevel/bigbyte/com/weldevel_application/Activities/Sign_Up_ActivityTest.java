/*
 * Covers the sign-up form reached from the login screen's link. register fills the six text fields
 * in FIELDS order, clears earlier toasts, taps register and idles the looper. The first test talks
 * to the account server from Splash_ActivityTest.startServer and stops it in finally. The others
 * check validation through field errors, focus, toasts and the absence of any started screen.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.Spinner;

import accountserver.AccountServer;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Sign_Up_ActivityTest {

    /**
     * register matches its values to these ids by index: first name, last name, email, password,
     * confirm password, contact number.
     */
    private static final int[] FIELDS = {R.id.first_name_et, R.id.last_name_et, R.id.email_address_et,
            R.id.password_et, R.id.confirmPassword_et, R.id.contactNo_et};

    /** The sign-up screen as the login screen's sign-up link opens it. */
    private static Sign_Up_Activity openFromLogin() {
        AppTestSupport.grantAll();
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class,
                new Intent().setClassName("weldevel.bigbyte.com.weldevel_application", Login_Activity.class.getName())).setup().get();
        login.findViewById(R.id.signup_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(Sign_Up_Activity.class, AppTestSupport.nextStarted()).setup().get();
    }

    /** Fills the form in FIELDS' order and taps REGISTER. */
    private static void register(Sign_Up_Activity screen, String... values) {
        // values must hold at least FIELDS.length entries or the loop throws.
        for (int i = 0; i < FIELDS.length; i++) ((EditText) screen.findViewById(FIELDS[i])).setText(values[i]);
        // Reset here so a later read of the latest toast sees only what this tap produced.
        ShadowToast.reset();
        screen.findViewById(R.id.register_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextInputLayout layout(Sign_Up_Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void signUpOpensHomeAndSavesNumberThenRefusesItTwice() throws Exception {
        AccountServer server = Splash_ActivityTest.startServer();
        try {
            Sign_Up_Activity screen = openFromLogin();
            // The spinner's selected country code is read so the saved number can be predicted as
            // code plus the typed digits.
            String code = ((Spinner) screen.findViewById(R.id.country_code_spinnner)).getSelectedItem().toString();
            register(screen, "Ada", "Lovelace", "ada@example.org", "secret", "secret", "5550100");
            // nextScreen polls, since home is started only after the server replies.
            assertEquals(MainActivity.class.getName(), Splash_ActivityTest.nextScreen().getComponent().getClassName());
            // For example, if the spinner shows +1, the stored number must be +15550100.
            assertEquals(code + "5550100", PreferenceManager.getDefaultSharedPreferences(screen).getString("number", null));

            Sign_Up_Activity again = openFromLogin();
            register(again, "Bob", "Other", "bob@example.org", "pw", "pw", "5550100");
            // Waits until the toast is no longer the in-progress "signup..." text, so the server's
            // reply toast is what gets compared.
            AppTestSupport.waitFor(() -> !"signup...".equals(ShadowToast.getTextOfLatestToast()));
            // Registering the same contact number again, even with different name, email and
            // password, is refused.
            assertEquals("contact number already registered", ShadowToast.getTextOfLatestToast());
            assertNull(AppTestSupport.nextStarted());
        } finally {
            server.stop();
        }
    }

    @Test
    public void passwordMismatchShowsError() {
        Sign_Up_Activity screen = openFromLogin();
        register(screen, "Ada", "Lovelace", "ada@example.org", "secret", "other", "5550100");
        assertEquals("Password not matching", layout(screen, R.id.password_text_input_layout).getError().toString());
        // Focus moves to the password field, not the confirmation field.
        assertTrue(screen.findViewById(R.id.password_et).isFocused());
        assertNull(AppTestSupport.nextStarted());
    }

    @Test
    public void firstBlankFieldIsFocusedWithToast() {
        Sign_Up_Activity screen = openFromLogin();
        // Last name and email are both blank; only the first blank in FIELDS order is reported.
        register(screen, "Ada", "", "", "secret", "secret", "5550100");
        assertTrue(screen.findViewById(R.id.last_name_et).isFocused());
        assertEquals("Enter LastName", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.nextStarted());
    }

    @Test
    public void emailHint() {
        Sign_Up_Activity screen = openFromLogin();
        EditText email = screen.findViewById(R.id.email_address_et);
        // The email error appears while typing, with no tap needed. A valid address then turns the
        // error off again.
        email.setText("ada");
        assertEquals("Please enter valid email address", layout(screen, R.id.email_adress_text_input_layout).getError().toString());
        email.setText("ada@example.org");
        assertFalse(layout(screen, R.id.email_adress_text_input_layout).isErrorEnabled());
    }
}
