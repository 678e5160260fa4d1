/*
 * Checks under Robolectric that the voice navigation screen turns a spoken or typed destination
 * into a Google Maps navigation intent. It also checks that the screen answers with a toast when
 * no speech recognizer is installed, when no destination is given, or when Maps is not installed.
 * setUp opens a fresh screen for each test through the GPS_Navigation_ActivityTest helpers, and
 * started intents are read back one at a time through AppTestSupport.nextStarted.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static weldevel.bigbyte.com.weldevel_application.Activities.GPS_Navigation_ActivityTest.tap;

import android.content.Intent;
import android.widget.TextView;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Voice navigation, reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class Voice_Navigation_ActivityTest {

    private Voice_Navigation_Activity screen;

    @Before
    public void setUp() {
        screen = GPS_Navigation_ActivityTest.openFromHome(R.id.voice_navigation_btn, Voice_Navigation_Activity.class);
    }

    private static void assertNavigatesTo(String uri) {
        // Each call takes one intent off the started-activity queue, so each navigation step needs
        // its own call.
        Intent navigation = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        assertEquals(uri, navigation.getDataString());
    }

    @Test
    public void spokenOrTypedDestinationStartsGoogleMapsNavigation() {
        // Both apps must be installed before the tap, or the screen takes the toast paths tested
        // below.
        GPS_Navigation_ActivityTest.installSpeechRecognizer();
        GPS_Navigation_ActivityTest.installGoogleMaps();
        tap(screen, R.id.voice_input_iv);
        // The spoken text comes back as the result for SPEECH_RESULT, and the screen fills the
        // field and starts navigation with no further tap.
        GPS_Navigation_ActivityTest.speak(screen, Voice_Navigation_Activity.SPEECH_RESULT, "Eiffel Tower");
        assertEquals("Eiffel Tower", ((TextView) screen.findViewById(R.id.destination_et)).getText().toString());
        // Spaces are encoded as '+', so "Eiffel Tower" gives q=Eiffel+Tower.
        assertNavigatesTo("google.navigation:q=Eiffel+Tower");

        ((TextView) screen.findViewById(R.id.destination_et)).setText("  Louvre Museum ");
        tap(screen, R.id.navigate_btn);
        // Leading and trailing spaces are trimmed before encoding, so "  Louvre Museum " gives
        // q=Louvre+Museum.
        assertNavigatesTo("google.navigation:q=Louvre+Museum");
    }

    @Test
    public void missingRecognizerMapsOrDestinationIsToldInAToast() {
        tap(screen, R.id.voice_input_iv);
        assertEquals("Opps! Your device doesn\u2019t support Speech to Text", ShadowToast.getTextOfLatestToast());
        // With the field still empty, the missing destination is reported before Maps is looked
        // for.
        tap(screen, R.id.navigate_btn);
        assertEquals("Enter Some Destination address", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.destination_et)).setText("Louvre Museum");
        // Now that a destination is given, the tap reaches the Maps check, which fails because
        // this test never installed Maps.
        tap(screen, R.id.navigate_btn);
        assertEquals("oops! Maps not availble", ShadowToast.getTextOfLatestToast());
    }
}
