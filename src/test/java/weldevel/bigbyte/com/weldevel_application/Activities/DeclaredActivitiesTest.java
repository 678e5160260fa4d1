package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The three activities the manifest declares but no screen starts. */
@RunWith(RobolectricTestRunner.class)
public class DeclaredActivitiesTest {

    /** An explicit intent to a declared activity, as another app or the system would send it. */
    private static Intent declared(Class<? extends Activity> screen) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    private static String firstText(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void layoutOnlyScreensShowTheirLayouts() {
        assertEquals("Weldevel", firstText(Robolectric.buildActivity(Main_Launch_Activity.class,
                declared(Main_Launch_Activity.class)).setup().get()));
        assertEquals("Incoming call", firstText(Robolectric.buildActivity(Handle_Incoming_Activity.class,
                declared(Handle_Incoming_Activity.class)).setup().get()));
    }

    @Test
    public void healthcareFileWithoutPlayServicesShowsItsDialogAndCloses() {
        AppTestSupport.grantAll();
        // As Android does after a finish() in onCreate: no start or resume, straight to destroy.
        ActivityController<HealthcareFile> map = Robolectric.buildActivity(HealthcareFile.class, declared(HealthcareFile.class)).create();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(map.get().isFinishing());
        assertEquals("empty location", ShadowToast.getTextOfLatestToast());
        map.destroy();
    }

    /** Started anyway, as a device with Play services would: a fix and a pause before the client connects. */
    @Test
    public void healthcareFileTakesAFixAndPausesBeforeItsClientConnects() {
        AppTestSupport.grantAll();
        ActivityController<HealthcareFile> map = Robolectric.buildActivity(HealthcareFile.class, declared(HealthcareFile.class)).setup();
        map.get().onLocationChanged(GPS_Navigation_ActivityTest.fix(51.507351, -0.127758));
        assertEquals("51.507351", ShadowToast.getTextOfLatestToast());
        map.pause().stop().destroy();
    }
}
