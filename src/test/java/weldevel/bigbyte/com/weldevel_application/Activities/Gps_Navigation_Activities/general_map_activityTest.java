/*
 * Tests the my-location and find-route modes of the map screen; one activity serves both, chosen
 * by the menu button that opened it. FedGeocoder replaces Android's Geocoder with a static table
 * of places, cleared before each test. Forward and reverse lookups therefore answer only for fed
 * names and exact fed coordinates. Fixes go straight to onLocationChanged, and results are read
 * from text fields, toasts, started intents and the origin and destination fields.
 */
package weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weldevel.bigbyte.com.weldevel_application.Activities.GPS_Navigation_ActivityTest.fix;
import static weldevel.bigbyte.com.weldevel_application.Activities.GPS_Navigation_ActivityTest.tap;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import weldevel.bigbyte.com.weldevel_application.Activities.GPS_Navigation_ActivityTest;
import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * My location and find route. No map or fix callback comes here: a fix is handed over
 * through the activity's own onLocationChanged, as the fused location client would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = general_map_activityTest.FedGeocoder.class)
public class general_map_activityTest {

    /** Android's Geocoder with the places the test feeds it (any new Geocoder sees them). */
    @Implements(Geocoder.class)
    public static class FedGeocoder {
        /**
         * Static, so every Geocoder instance and every test in the run shares it; that is why
         * setUp clears it.
         */
        public static final Map<String, Address> PLACES = new HashMap<>();

        public static void feed(String name, double lat, double lng) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, name);
            address.setLatitude(lat);
            address.setLongitude(lng);
            PLACES.put(name, address);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // Matches the exact name and ignores max, so the answer holds one address or none.
            Address a = PLACES.get(name);
            return a == null ? new ArrayList<>() : Collections.singletonList(a);
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            List<Address> found = new ArrayList<>();
            for (Address a : PLACES.values()) {
                // Compares doubles exactly, so a fix finds an address only when its coordinates
                // equal fed ones; 10.0, 20.0 in the blank-fields test finds nothing.
                if (a.getLatitude() == lat && a.getLongitude() == lng) {
                    found.add(a);
                }
            }
            return found;
        }
    }

    @Before
    public void setUp() {
        FedGeocoder.PLACES.clear();
    }

    private static general_map_activity open(int menuButton) {
        return Robolectric.buildActivity(general_map_activity.class, GPS_Navigation_ActivityTest.fromMenu(menuButton))
                .setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Shared in the phone's language, which writes 51,5 for 51.5; then the screen is left before its client connects. */
    @Test
    public void myLocationFollowsEachFixAndSharesItsLink() {
        ActivityController<general_map_activity> screen = Robolectric.buildActivity(general_map_activity.class,
                GPS_Navigation_ActivityTest.fromMenu(R.id.mylocation_iv)).setup();
        general_map_activity map = screen.get();
        // In my-location mode the route inputs at the top are hidden.
        assertEquals(View.GONE, map.findViewById(R.id.upper_layout).getVisibility());
        map.onLocationChanged(fix(48.858844, 2.294351));
        // Two fixes in turn; the toast shows the latitude of the newer one, so the screen follows
        // each fix rather than keeping the first.
        map.onLocationChanged(fix(51.507351, -0.127758));
        assertEquals("51.507351", ShadowToast.getTextOfLatestToast());

        Locale language = Locale.getDefault();
        // A German default locale formats decimals with a comma, yet the shared link must still
        // use dots. The finally block restores the default so later tests keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            tap(map, R.id.share_location_fab);
        } finally {
            Locale.setDefault(language);
        }
        assertEquals("https://maps.google.com/maps?q=51.507351,-0.127758", GPS_Navigation_ActivityTest.sharedText());
        // Takes the screen through teardown before its location client has connected.
        screen.pause().stop().destroy();
    }

    /** Source by voice, then from the current fix; destination by voice; both geocoded for the route. */
    @Test
    public void findRouteGeocodesSourceFromFixAndSpokenDestination() {
        // Fed by full name: the source is later filled by a reverse lookup of the Trafalgar fix,
        // and both names are then looked up forward for the route.
        FedGeocoder.feed("Trafalgar Square, London", 51.508039, -0.128069);
        FedGeocoder.feed("Tower Bridge", 51.505456, -0.075356);
        general_map_activity route = open(R.id.findRoute_iv);
        assertEquals(View.GONE, route.findViewById(R.id.share_location_fab).getVisibility());

        tap(route, R.id.source_voice_input_iv);
        GPS_Navigation_ActivityTest.speak(route, general_map_activity.SPEECH_RESULT_SOURCE, "Hyde Park");
        assertEquals("Hyde Park", text(route, R.id.source_autoComplete_tv));
        // The spoken source fills only the source field.
        assertEquals("", text(route, R.id.destination_autoComplete_tv));

        route.onLocationChanged(fix(51.508039, -0.128069));
        // The fix equals a fed place exactly, so this button replaces the spoken source with that
        // place's address line.
        tap(route, R.id.label_iv_src);
        assertEquals("Trafalgar Square, London", text(route, R.id.source_autoComplete_tv));

        tap(route, R.id.destination_voice_input_iv);
        GPS_Navigation_ActivityTest.speak(route, general_map_activity.SPEECH_RESULT_DEST, "Tower Bridge");
        assertEquals("Tower Bridge", text(route, R.id.destination_autoComplete_tv));

        // The geocoding step runs 50 ms later; the drawing step after it needs the map, which
        // never comes here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        // After the delayed geocoding, origin and destination hold the fed coordinates of the two
        // names, and the progress bar stays shown.
        assertEquals(new LatLng(51.508039, -0.128069), route.origin);
        assertEquals(new LatLng(51.505456, -0.075356), route.destination);
        assertEquals(View.VISIBLE, route.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void blankFieldsAndMissingFixAreToldNotRouted() {
        general_map_activity route = open(R.id.findRoute_iv);
        // Each check toasts and stops: walking mode with no source, bicycle mode with no
        // destination, the direction button with no destination, and the source label before any
        // fix.
        tap(route, R.id.walking_mode_ll);
        assertTrue(ShadowToast.showedToast("Enter source address"));
        ((TextView) route.findViewById(R.id.source_autoComplete_tv)).setText("Hyde Park");
        tap(route, R.id.bicycle_mode_ll);
        assertTrue(ShadowToast.showedToast("Enter destination address"));
        tap(route, R.id.direction_iv);
        assertTrue(ShadowToast.showedToast("Enter Some Destination address"));
        tap(route, R.id.label_iv_src);
        assertTrue(ShadowToast.showedToast("Location not found"));
        // None of these attempts reached geocoding, so neither route end was set.
        assertTrue(route.origin == null && route.destination == null);

        // A fix where the geocoder knows no address leaves the source as typed.
        ShadowToast.reset();
        // With toasts cleared just above, the next check sees only this attempt: a fix with no fed
        // address still gives Location not found.
        route.onLocationChanged(fix(10.0, 20.0));
        tap(route, R.id.label_iv_src);
        assertTrue(ShadowToast.showedToast("Location not found"));
        assertEquals("Hyde Park", text(route, R.id.source_autoComplete_tv));
    }

    /** On a device the direction button shows once a route is drawn; here it is clicked as it is. */
    @Test
    public void directionButtonStartsGoogleMapsNavigation() {
        general_map_activity route = open(R.id.findRoute_iv);
        ((TextView) route.findViewById(R.id.destination_autoComplete_tv)).setText(" Tower Bridge ");
        // The destination was typed with spaces around it; with Maps absent, this first tap only
        // toasts.
        tap(route, R.id.direction_iv);
        assertTrue(ShadowToast.showedToast("oops! Maps not availble"));

        GPS_Navigation_ActivityTest.installGoogleMaps();
        tap(route, R.id.direction_iv);
        Intent navigation = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        // The query is trimmed, and its inner space is encoded as a plus sign.
        assertEquals("google.navigation:q=Tower+Bridge", navigation.getDataString());
    }
}
