/*
 * Tests the places-around-me list, opened from home through GPS_Navigation_ActivityTest's helper.
 * item expands a category and asks the list's adapter to build one child row directly. tapItem
 * clicks that row's label and returns the intent it starts. Tapping before Google Maps is
 * installed yields no intent and a toast. After installGoogleMaps, the same tap starts a geo query
 * aimed at the Maps package.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import weldevel.bigbyte.com.weldevel_application.AppTestSupport;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Places around me, reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class Near_By_Places_ActivityTest {

    private Near_By_Places_Activity screen;

    @Before
    public void setUp() {
        screen = GPS_Navigation_ActivityTest.openFromHome(R.id.places_around_me_btn, Near_By_Places_Activity.class);
    }

    /** The row the list shows for one item of an opened category. */
    private View item(int group, int child) {
        ExpandableListView list = screen.findViewById(R.id.expandable_listview);
        // The group is expanded before its child is built. getChildView then builds the row with
        // no recycled view (null) and the list as parent.
        list.expandGroup(group);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        return adapter.getChildView(group, child, false, null, list);
    }

    private Intent tapItem(View row) {
        row.findViewById(R.id.label_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return AppTestSupport.nextStarted();
    }

    @Test
    public void anItemOpensAGoogleMapsSearchOrSaysMapsIsMissing() {
        // item(1, 2) is the third entry of the second category. With Maps absent the tap starts
        // nothing, so null is expected.
        assertEquals(null, tapItem(item(1, 2)));
        assertEquals("oops! Maps not availble", ShadowToast.getTextOfLatestToast());

        GPS_Navigation_ActivityTest.installGoogleMaps();
        Intent search = tapItem(item(1, 2));
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("com.google.android.apps.maps", search.getPackage());
        // The tapped item's label becomes the query of a geo:0,0 URI.
        assertEquals("geo:0,0?q=Hospital", search.getDataString());
    }

    /** Each category searches its own list: the last item of each, with its icon. */
    @Test
    public void eachCategorySearchesItsOwnItems() {
        GPS_Navigation_ActivityTest.installGoogleMaps();
        String[] last = {"Fast Food", "Hair Care", "Gas Station", "Car Dealer", "Furniture Store", "Cemetery", "Lodging"};
        int[] icon = {R.drawable.fastfood, R.drawable.haircare, R.drawable.gasstation, R.drawable.cardealer,
                R.drawable.furniture, R.drawable.cemetry, R.drawable.lodging};
        // size holds each category's child count, so size[g] - 1 indexes its last row. For g = 3
        // that is child 21 of 22, labelled Car Dealer.
        int[] size = {4, 6, 7, 22, 5, 8, 2};
        ExpandableListAdapter adapter = ((ExpandableListView) screen.findViewById(R.id.expandable_listview))
                .getExpandableListAdapter();
        assertEquals(7, adapter.getGroupCount());
        for (int g = 0; g < 7; g++) {
            assertEquals(size[g], adapter.getChildrenCount(g));
            View row = item(g, size[g] - 1);
            assertEquals(last[g], ((TextView) row.findViewById(R.id.label_tv)).getText().toString());
            // getCreatedFromResId reports the drawable resource the icon was loaded from, tying
            // each category's rows to its icon.
            assertEquals(icon[g], shadowOf(((ImageView) row.findViewById(R.id.icon_iv)).getDrawable()).getCreatedFromResId());
            assertEquals("geo:0,0?q=" + last[g], tapItem(row).getDataString());
        }
    }
}
