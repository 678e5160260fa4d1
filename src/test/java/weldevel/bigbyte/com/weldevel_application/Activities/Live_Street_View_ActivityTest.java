package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static weldevel.bigbyte.com.weldevel_application.Activities.GPS_Navigation_ActivityTest.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities.general_map_activityTest.FedGeocoder;
import weldevel.bigbyte.com.weldevel_application.R;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Live street view and top places. The map and panorama never come here, so the test reads
 * the place the view would move to (latitude, longitude) after each search or pick.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class Live_Street_View_ActivityTest {

    private Live_Street_View_Activity street;

    @Before
    public void setUp() {
        FedGeocoder.PLACES.clear();
        street = GPS_Navigation_ActivityTest.openFromHome(R.id.live_streetview_btn, Live_Street_View_Activity.class);
    }

    private void assertAt(double lat, double lng) {
        assertEquals(lat, street.latitude, 1e-9);
        assertEquals(lng, street.longitude, 1e-9);
    }

    /** Opens top places as the street view does and taps a row; returns the screen's result. */
    private Intent pickTopPlace(int row, String name, int icon) {
        tap(street, R.id.topPlaces_iv);
        ShadowActivity.IntentForResult asked = shadowOf(street).getNextStartedActivityForResult();
        assertEquals(TopPlaces_Activity.class.getName(), asked.intent.getComponent().getClassName());
        TopPlaces_Activity places = Robolectric.buildActivity(TopPlaces_Activity.class, asked.intent).setup().get();
        RecyclerView list = places.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals(14, list.getChildCount());
        View card = list.getChildAt(row);
        assertEquals(name, ((TextView) card.findViewById(R.id.placename_tv)).getText().toString());
        assertEquals(icon, shadowOf(((ImageView) card.findViewById(R.id.icon_iv)).getDrawable()).getCreatedFromResId());
        card.performClick();
        assertEquals(true, places.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(places).getResultCode());
        Intent result = shadowOf(places).getResultIntent();
        shadowOf(street).receiveResult(asked.intent, Activity.RESULT_OK, result);
        return result;
    }

    @Test
    public void searchesByTextAndVoiceAndTopPlacesMoveTheView() {
        FedGeocoder.feed("Taj Mahal", 27.175015, 78.042155);
        FedGeocoder.feed("Eiffel Tower", 48.858370, 2.294481);
        TextView search = street.findViewById(R.id.autoComplete_tv);
        search.setText("Taj Mahal");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertAt(27.175015, 78.042155);

        tap(street, R.id.voice_input_iv);
        GPS_Navigation_ActivityTest.speak(street, Live_Street_View_Activity.SPEECH_RESULT, "Eiffel Tower");
        assertEquals("Eiffel Tower", search.getText().toString());
        assertAt(48.858370, 2.294481);

        pickTopPlace(4, "Statue of Liberty", R.drawable.statue_of_liberty);
        assertAt(40.688863, -74.044693);

        // Maximise hides the map and keeps the place; showing it again reads the place back.
        tap(street, R.id.maxmize_iv);
        assertEquals(View.GONE, street.findViewById(R.id.upper_layout).getVisibility());
        street.latitude = 0.0; // so that the place shown again is the one hiding stored
        tap(street, R.id.maxmize_iv);
        assertEquals(View.VISIBLE, street.findViewById(R.id.upper_layout).getVisibility());
        assertAt(40.688863, -74.044693);

        // My location: the next fix, handed over as the fused location client would, moves the view.
        tap(street, R.id.myloc_iv);
        assertEquals("", search.getText().toString());
        street.onLocationChanged(GPS_Navigation_ActivityTest.fix(51.507351, -0.127758));
        assertAt(51.507351, -0.127758);
    }

    /** A Play services delegate, as the map and panorama are built on: records each call's name. */
    private static <T> T recorder(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return method.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(method.getName()) : null;
        }));
    }

    /** After a fix and a search, the panorama reports its move; that report must not pull it back to the fix. */
    @Test
    public void aPanoramaChangeKeepsTheSearchedPlace() throws Exception {
        List<String> calls = new ArrayList<>();
        Field panorama = Live_Street_View_Activity.class.getDeclaredField("mStreetViewPanorama");
        panorama.setAccessible(true);
        panorama.set(street, new StreetViewPanorama(recorder(IStreetViewPanoramaDelegate.class, calls)));

        street.onLocationChanged(GPS_Navigation_ActivityTest.fix(51.507351, -0.127758));
        FedGeocoder.feed("Taj Mahal", 27.175015, 78.042155);
        TextView search = street.findViewById(R.id.autoComplete_tv);
        search.setText("Taj Mahal");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        street.onStreetViewPanoramaChange(new StreetViewPanoramaLocation(new StreetViewPanoramaLink[0],
                new LatLng(27.175015, 78.042155), "taj"));

        assertEquals(View.GONE, street.nopreviewTv.getVisibility());
        assertEquals(new ArrayList<String>(), calls);
    }

    /** The map can be ready, and a fix in, before the panorama is: the map moves all the same. */
    @Test
    public void aFixBeforeThePanoramaIsReadyMovesTheMap() throws Exception {
        List<String> calls = new ArrayList<>();
        CameraUpdateFactory.zza(recorder(ICameraUpdateFactoryDelegate.class, calls));
        try {
            street.onMapReady(new GoogleMap(recorder(IGoogleMapDelegate.class, calls)));
            street.onLocationChanged(GPS_Navigation_ActivityTest.fix(51.507351, -0.127758));
            assertEquals(Arrays.asList("addMarker", "newLatLngZoom", "animateCamera"), calls);
        } finally {
            Field factory = CameraUpdateFactory.class.getDeclaredField("zzf");
            factory.setAccessible(true);
            factory.set(null, null);
        }
    }

    /** Each row returns its own index, and the street view reads it back as the same landmark. */
    @Test
    public void topPlaceIndexNamesTheSameLandmarkOnBothScreens() {
        assertEquals("0", pickTopPlace(0, "Eiffel Tower", R.drawable.eiffel_tower).getDataString());
        assertAt(48.859582, 2.299321);
        assertEquals("13", pickTopPlace(13, "Temple of Artemis", R.drawable.tempel_of_artemis).getDataString());
        assertAt(37.948366, 27.363773);
        pickTopPlace(11, "Hanging Garden of Babylon", R.drawable.hanging_garden_babylon);
        assertAt(32.536389, 44.420833);
    }
}
