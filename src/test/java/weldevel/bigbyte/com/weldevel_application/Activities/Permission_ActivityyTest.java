/*
 * Exercises the permission screen the splash opens when the microphone permission is denied.
 * openFromSplash reaches it through the real launch path, enable taps its button, and asked checks
 * the request the screen makes. answer plays the system dialog's reply: it sets the host's grants
 * and feeds a result back through receiveResult. A refusal is expected to bring a fresh request,
 * and a full grant leads on to login.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.Arrays;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class Permission_ActivityyTest {

    /** The permission screen as the splash opens it when the microphone is not granted. */
    private static Permission_Activityy openFromSplash() throws Exception {
        AppTestSupport.grantAll();
        // Denying only RECORD_AUDIO after granting everything is the case that sends the splash
        // here rather than to login.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = Splash_ActivityTest.launchAndWait();
        return Robolectric.buildActivity(Permission_Activityy.class, intent).setup().get();
    }

    /** Checks that the screen asks the nine permissions under code 8; returns the system's request. */
    private static Intent asked(Permission_Activityy screen) {
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The screen must ask under request code 8, for exactly the list in
        // AppTestSupport.PERMISSIONS and in that order.
        assertEquals(8, request.requestCode);
        assertArrayEquals(AppTestSupport.PERMISSIONS, request.requestedPermissions);
        // Under Robolectric the request also surfaces as a started ACTION_REQUEST_PERMISSIONS
        // intent. It is returned so answer can reply to that exact intent.
        Intent dialog = AppTestSupport.nextStarted();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
        return dialog;
    }

    /** The user answers the system's permission dialog: allows all nine, or refuses them. */
    private static void answer(Permission_Activityy screen, Intent dialog, boolean allow) {
        // One result per requested permission: length 9 matches the nine entries of
        // AppTestSupport.PERMISSIONS.
        int[] results = new int[9];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The host's grant state is changed too, so any permission check the screen makes after
        // the reply agrees with the result array.
        if (allow) AppTestSupport.grantAll();
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AppTestSupport.PERMISSIONS);
        shadowOf(screen).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, AppTestSupport.PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    private static Intent enable(Permission_Activityy screen) {
        screen.findViewById(R.id.enable_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return asked(screen);
    }

    @Test
    public void grantingAllRoutesToLogin() throws Exception {
        Permission_Activityy screen = openFromSplash();
        answer(screen, enable(screen), true);
        assertEquals(Login_Activity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void denialAsksAgain() throws Exception {
        Permission_Activityy screen = openFromSplash();
        answer(screen, enable(screen), false);
        // After the refusal the screen requests again; asked reads that second request, and this
        // time all nine are allowed.
        answer(screen, asked(screen), true);
        assertEquals(Login_Activity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        // Exactly one screen follows the final grant.
        assertNull(AppTestSupport.nextStarted());
    }
}
