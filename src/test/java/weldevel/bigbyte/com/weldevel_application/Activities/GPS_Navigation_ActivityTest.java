package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Looper;
import android.speech.RecognizerIntent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities.Compass_Activity;
import weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities.Favrourite_Location_Activity;
import weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities.general_map_activity;
import weldevel.bigbyte.com.weldevel_application.R;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The GPS navigation menu, reached from the home screen's button. */
@RunWith(RobolectricTestRunner.class)
public class GPS_Navigation_ActivityTest {

    /**
     * A fresh menu is opened before each test.
     */
    private GPS_Navigation_Activity menu;

    /** Taps and idles. ButterKnife's click switch is set back first: Robolectric drops its re-enabling post at a test's end. */
    public static void tap(Activity activity, int id) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so a null instance is passed to set it.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test instead of letting the click be
            // silently dropped.
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that a home-screen button opens, with the intent the home screen sends. */
    public static <T extends Activity> T openFromHome(int button, Class<T> screen) {
        AppTestSupport.grantAll();
        tap(Robolectric.buildActivity(MainActivity.class).setup().get(), button);
        Intent sent = AppTestSupport.nextStarted();
        assertEquals(screen.getName(), sent.getComponent().getClassName());
        // Building the activity with the intent that was sent keeps its extras, just as a real
        // launch would.
        return Robolectric.buildActivity(screen, sent).setup().get();
    }

    /** The intent that the GPS menu, opened from home, sends for one of its buttons. */
    public static Intent fromMenu(int button) {
        tap(openFromHome(R.id.gps_navigation_btn, GPS_Navigation_Activity.class), button);
        return AppTestSupport.nextStarted();
    }

    /** Installs an app whose activity takes the action (on one of the URI schemes, if any). */
    public static void install(String pkg, String action, String... schemes) {
        // The activity class name is derived from the package, for example
        // com.google.android.apps.maps.Main.
        ComponentName activity = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(action);
        // Implicit startActivity intents resolve only to activities whose filter carries
        // CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity is registered first so the filter has a component to attach to.
        pm.addActivityIfNotPresent(activity);
        pm.addIntentFilterForActivity(activity, filter);
    }

    public static void installGoogleMaps() {
        // Accepts VIEW intents with google.navigation or geo URIs.
        install("com.google.android.apps.maps", Intent.ACTION_VIEW, "google.navigation", "geo");
    }

    public static void installSpeechRecognizer() {
        install("com.google.android.googlequicksearchbox", RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    }

    /** Answers the recognizer the activity started, checking the request code. */
    public static void speak(Activity activity, int requestCode, String words) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals(requestCode, asked.requestCode);
        Intent said = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList(words)));
        // receiveResult hands the one-entry results list to the activity's result handler under
        // RESULT_OK.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, said);
    }

    public static Location fix(double lat, double lng) {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /** The text of the ACTION_SEND that the last started chooser carries. */
    public static String sharedText() {
        // The started intent is a chooser; the ACTION_SEND it wraps sits under EXTRA_INTENT.
        Intent share = AppTestSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Before
    public void setUp() {
        menu = openFromHome(R.id.gps_navigation_btn, GPS_Navigation_Activity.class);
    }

    private Intent click(int id) {
        tap(menu, id);
        return AppTestSupport.nextStarted();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        Intent map = click(R.id.mylocation_iv);
        assertEquals(general_map_activity.class.getName(), map.getComponent().getClassName());
        assertEquals("mylocation", map.getStringExtra("sender"));
        Intent route = click(R.id.findRoute_iv);
        assertEquals(general_map_activity.class.getName(), route.getComponent().getClassName());
        assertEquals("findroute", route.getStringExtra("sender"));
        assertEquals(Compass_Activity.class.getName(), click(R.id.compass_iv).getComponent().getClassName());
        assertEquals(Favrourite_Location_Activity.class.getName(),
                click(R.id.favourite_location_iv).getComponent().getClassName());
        Intent weather = click(R.id.weather_iv);
        assertEquals(Intent.ACTION_VIEW, weather.getAction());
        // The weather button opens a Play Store page through a VIEW intent instead of a screen of
        // this app.
        assertEquals("https://play.google.com/store/apps/details?id=com.weather.forecast.climate.rainy.sunny.cloudy",
                weather.getDataString());
    }

    /**
     * The sheet's items use the last fix; the test hands it over as the fused-location callback does.
     * The phone's language writes 51,5 for 51.5, but a link keeps the point.
     */
    @Test
    public void shareSheetSharesAndCopiesAMapsLinkOfTheFix() {
        Locale language = Locale.getDefault();
        // The default Locale is JVM-wide, so the finally block restores it for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            menu.onLocationChanged(fix(51.507351, -0.127758));
            pickSheetItem(0); // Share
            // The link keeps the decimal point and all six decimals under the German locale.
            assertEquals("https://maps.google.com/maps?q=51.507351,-0.127758", sharedText());
            pickSheetItem(1); // Copy link
            assertEquals("https://maps.google.com/maps?q=51.507351,-0.127758",
                    clipboard().getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        } finally {
            Locale.setDefault(language);
        }
    }

    @Test
    public void withoutAFixNothingIsSharedOrCopied() {
        pickSheetItem(0);
        // Without a fix, Share starts no activity at all.
        assertNull(AppTestSupport.nextStarted());
        pickSheetItem(1);
        assertFalse(clipboard().hasPrimaryClip());
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) menu.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void pickSheetItem(int which) {
        tap(menu, R.id.share_location_iv);
        // The share button opens an item list as an AlertDialog, which is the latest one.
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(sheet).clickOnItem(which);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
