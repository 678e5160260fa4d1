/*
 * Drives the launch screen through its routes. launch resolves the manifest's launcher intent,
 * builds Splash_Activity from it and advances the main looper four seconds. nextScreen then polls
 * for the next started intent, because some routes wait on an HTTP reply. With no stored number
 * the splash goes to login, or to the permission screen when a permission is denied. A stored
 * number is instead checked against the account server. startServer and register are also used by
 * the sign-up tests.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import accountserver.AccountServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Splash_ActivityTest {

    /** Starts the manifest's launcher and lets the splash's 4 s pass; returns it. */
    static Splash_Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms the manifest's launcher is the splash before building it from that same intent.
        assertEquals(Splash_Activity.class.getName(), launch.getComponent().getClassName());
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        // idleFor advances the paused main looper's clock by 4 s, so posts the splash delayed by
        // up to that long run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return splash;
    }

    /** Launches, then waits (for the account server's reply too) for the next screen's intent. */
    static Intent launchAndWait() throws InterruptedException {
        launch();
        return nextScreen();
    }

    static Intent nextScreen() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // Polls until a started intent appears, covering routes that start a screen only after a
        // network reply.
        AppTestSupport.waitFor(() -> (next[0] = AppTestSupport.nextStarted()) != null);
        return next[0];
    }

    /** The account server stand-in on the port the app's URLs name (retried while another run holds it). */
    static AccountServer startServer() throws Exception {
        // Up to 101 attempts 100 ms apart, about 10 s in all; on the 101st BindException it is
        // rethrown.
        for (int i = 0; ; i++) {
            try {
                return new AccountServer(AccountServer.PORT).start();
            } catch (BindException busy) {
                if (i == 100) throw busy;
                Thread.sleep(100);
            }
        }
    }

    /** Signs a user up on the running server, as the sign-up screen's POST does. */
    public static void register(String contactNo, String password) throws IOException {
        // The URL is the app's insert_details string, so the test posts to the same endpoint the
        // app uses.
        HttpURLConnection c = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication()
                .getString(R.string.insert_details)).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // contactNo is URL-encoded because a literal + in form data decodes as a space.
            out.write(("contactNo=" + URLEncoder.encode(contactNo, "UTF-8") + "&Password=" + password).getBytes("UTF-8"));
        }
        // The first line of the reply must be the server's success text.
        assertEquals("data insert successfully", new Scanner(c.getInputStream(), "UTF-8").nextLine());
    }

    private static void storeNumber(String number) {
        // firstRun false with a number stored makes the splash validate that number. commit writes
        // synchronously, so the launch that follows sees it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("firstRun", false).putString("number", number).commit();
    }

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstRunWithPermissionsOpensLogin() throws Exception {
        AppTestSupport.grantAll();
        assertEquals(Login_Activity.class.getName(), name(launchAndWait()));
    }

    @Test
    public void missingPermissionOpensPermissionScreen() throws Exception {
        AppTestSupport.grantAll();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals(Permission_Activityy.class.getName(), name(launchAndWait()));
    }

    @Test
    public void storedNumberIsValidatedWithTheServer() throws Exception {
        AppTestSupport.grantAll();
        AccountServer server = startServer();
        try {
            // +15550100 is registered, so storing it leads home; +15550199 is not, so the same
            // launch leads to login.
            register("+15550100", "secret");
            storeNumber("+15550100");
            assertEquals(MainActivity.class.getName(), name(launchAndWait()));
            storeNumber("+15550199");
            assertEquals(Login_Activity.class.getName(), name(launchAndWait()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverDownShowsWarningWhoseOkCloses() throws Exception {
        AppTestSupport.grantAll();
        // A number is stored but no server is started, so validation cannot get a reply and the
        // splash shows a dialog instead of starting a screen.
        storeNumber("+15550100");
        Splash_Activity splash = launch();
        // The dialog appears only after the failed request, hence the wait.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.error_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(AppTestSupport.nextStarted());
        // Tapping OK must finish the splash.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
