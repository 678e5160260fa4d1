/*
 * A single Robolectric test that follows a contact from the contacts list, to its details screen,
 * and on to the map. The details activity is built from the very intent the list tap started, so
 * the index extra it reads is the real one. The card's country and carrier are expected from the
 * spaced number +971 50 123 4567.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities.general_map_activity;
import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Contact_Details_ActivityTest {

    @Test
    public void detailsShowTheTappedContactAndLocationOpensItsCountryOnTheMap() {
        AppTestSupport.grantAll();
        LocatorTestSupport.installProviders();
        LocatorTestSupport.addContact("Zara", "+971 50 123 4567");
        LocatorTestSupport.addContact("Bilal", "+923001234567");
        RecyclerView contacts = Caller_List_ActivityTest.openList(R.id.contacts_btn);
        // Row 1 is Zara, since the list is in name order.
        Caller_List_ActivityTest.row(contacts, 1).performClick();

        Contact_Details_Activity details =
                Robolectric.buildActivity(Contact_Details_Activity.class, AppTestSupport.nextStarted()).setup().get();

        RecyclerView card = details.findViewById(R.id.recyclerView);
        // The details list holds a single card, for the contact at the passed index only.
        assertEquals(1, card.getAdapter().getItemCount());
        View row = Caller_List_ActivityTest.row(card, 0);
        assertEquals("United Arab Emirates", Caller_List_ActivityTest.text(row, R.id.country_tv));
        assertEquals("Etisalat", Caller_List_ActivityTest.text(row, R.id.carrier_tv));
        assertEquals(View.VISIBLE, details.findViewById(R.id.banner_ad).getVisibility());

        // The location row sends the country shown on the card, with sender location, to the map
        // screen.
        row.findViewById(R.id.location_rl).performClick();
        Intent map = AppTestSupport.nextStarted();
        assertEquals(general_map_activity.class.getName(), map.getComponent().getClassName());
        assertEquals("location", map.getStringExtra("sender"));
        assertEquals("United Arab Emirates", map.getStringExtra("country"));
    }
}
