/*
 * Drives the favourite-locations screen through its widgets. add types into the address field and
 * taps the add button, rows lays out the list and reads each row's address, and tapRow clicks a
 * row or a view inside it. The first test adds by text and by voice, reopens the screen to see the
 * list kept, deletes a row and checks the stored preferences, then starts navigation. The second
 * test starts from a stored value that does not parse.
 */
package weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static weldevel.bigbyte.com.weldevel_application.Activities.GPS_Navigation_ActivityTest.tap;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import weldevel.bigbyte.com.weldevel_application.Activities.GPS_Navigation_ActivityTest;
import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.Classes.Preference_Class;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Favourite locations, kept in the app's preferences. */
@RunWith(RobolectricTestRunner.class)
public class Favrourite_Location_ActivityTest {

    private static Favrourite_Location_Activity openFromMenu() {
        return Robolectric.buildActivity(Favrourite_Location_Activity.class,
                GPS_Navigation_ActivityTest.fromMenu(R.id.favourite_location_iv)).setup().get();
    }

    private static void add(Favrourite_Location_Activity screen, String address) {
        ((TextView) screen.findViewById(R.id.autoComplete_tv)).setText(address);
        tap(screen, R.id.add_btn);
    }

    /** The addresses the list shows, row by row. */
    private static ArrayList<String> rows(Favrourite_Location_Activity screen) {
        // Robolectric runs no layout pass, so the list is measured and laid out by hand; only rows
        // that fit in the 2000-pixel height become children.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        ArrayList<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.address_tv)).getText().toString());
        }
        return shown;
    }

    private static void tapRow(Favrourite_Location_Activity screen, int row, int id) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Row is a child index of the list as it was last laid out; an id of 0 clicks the whole
        // card instead of a view inside it.
        View card = list.getChildAt(row);
        (id == 0 ? card : card.findViewById(id)).performClick();
        // Runs the work the click posted to the main thread before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addedAddressesAreListedAfterARestartDeletedAndNavigatedTo() {
        Favrourite_Location_Activity screen = openFromMenu();
        add(screen, "Tower Bridge");
        tap(screen, R.id.voice_input_iv);
        // With no speech recognizer installed the voice button only toasts; after
        // installSpeechRecognizer it asks for speech, and the spoken text lands in the address
        // field.
        assertEquals("Opps! Your device doesn\u2019t support Speech to Text", ShadowToast.getTextOfLatestToast());
        GPS_Navigation_ActivityTest.installSpeechRecognizer();
        tap(screen, R.id.voice_input_iv);
        GPS_Navigation_ActivityTest.speak(screen, Favrourite_Location_Activity.SPEECH_RESULT, "Hyde Park Corner");
        assertEquals("Hyde Park Corner", ((TextView) screen.findViewById(R.id.autoComplete_tv)).getText().toString());
        tap(screen, R.id.add_btn);
        assertEquals(Arrays.asList("Tower Bridge", "Hyde Park Corner"), rows(screen));

        // A second screen instance reads the list back, showing that added addresses survive a
        // restart in the order they were added.
        Favrourite_Location_Activity again = openFromMenu();
        assertEquals(Arrays.asList("Tower Bridge", "Hyde Park Corner"), rows(again));
        tapRow(again, 0, R.id.del_iv);
        assertEquals(Arrays.asList("Hyde Park Corner"), rows(again));
        // Deleting a row updates the stored list as well as the view.
        assertEquals(Arrays.asList("Hyde Park Corner"),
                new Preference_Class(RuntimeEnvironment.getApplication()).retrieveFavouriteList());

        tapRow(again, 0, 0);
        assertEquals("oops! Maps not availble", ShadowToast.getTextOfLatestToast());
        GPS_Navigation_ActivityTest.installGoogleMaps();
        tapRow(again, 0, 0);
        // Tapping a row starts Google Maps navigation to that address, with the spaces in its
        // query encoded as plus signs.
        Intent navigation = AppTestSupport.nextStarted();
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        assertEquals("google.navigation:q=Hyde+Park+Corner", navigation.getDataString());
    }

    /** A stored list that does not parse reads as empty; a blank address is refused, a real one starts a new list. */
    @Test
    public void unreadableStoredListStartsEmptyAndBlankIsRefused() {
        // Seeds the preference key the screen reads with text that is not a stored list; the
        // screen must show no rows instead of failing.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("favouriteList", "null").commit();
        Favrourite_Location_Activity screen = openFromMenu();
        assertEquals(new ArrayList<String>(), rows(screen));
        // An address of spaces counts as blank, so it is refused with a toast and the list stays
        // empty.
        add(screen, "   ");
        assertEquals("Enter Some address", ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<String>(), rows(screen));
        add(screen, "Tower Bridge");
        assertEquals(Arrays.asList("Tower Bridge"), rows(screen));
    }
}
