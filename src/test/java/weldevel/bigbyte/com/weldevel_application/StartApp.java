package weldevel.bigbyte.com.weldevel_application;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import accountserver.AccountServer;

import weldevel.bigbyte.com.weldevel_application.Activities.Splash_ActivityTest;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (README): starts the account server stand-in, then the manifest's launcher
 * activity as Android would, and prints each screen that comes to the front. -Dgrant=true grants
 * the nine permissions first; -Dnumber=N (and -Dpassword=P) signs N up on the stand-in and keeps it
 * as the signed-in number, as a sign-up does, so the start goes on past login. Run only by name, it
 * is no test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AccountServer server = null;
        try {
            server = new AccountServer(AccountServer.PORT).start();
        } catch (IOException alreadyRunning) {
            System.out.println("account server already running on port " + AccountServer.PORT);
        }
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("grant")) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                    Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.RECORD_AUDIO);
        }
        String number = System.getProperty("number");
        if (number != null) {
            Splash_ActivityTest.register(number, System.getProperty("password", "secret"));
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putBoolean("firstRun", false).putString("number", number).commit();
        }
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Dialog shownDialog = null;
        // Each screen is followed for up to 15 s of app time and 5 s of waiting for the server.
        while (next != null) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(screen, next).setup();
            System.out.println("screen: " + screen.getName());
            next = null;
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 3 ? 5000 : 25));
                Thread.sleep(25);
                next = shadowOf(app).getNextStartedActivity();
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                    shownDialog = dialog;
                    TextView message = dialog.findViewById(android.R.id.message);
                    System.out.println("dialog: " + (message == null ? dialog : message.getText()));
                }
            }
        }
        if (server != null) server.stop();
    }
}
