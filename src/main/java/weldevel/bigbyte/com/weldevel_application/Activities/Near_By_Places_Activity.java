/*
 * Shows seven categories of place types in an expandable list, and searchNearby opens a map search
 * for the place type at a given group and child position. onCreate binds the views and loads a
 * banner ad. It then builds the header list and a header-to-children map from string array
 * resources and hands both to the expandable list adapter. searchNearby depends on prepareListData
 * having run, and on the header strings matching its switch labels exactly.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldevel.bigbyte.com.weldevel_application.Adapters.Expanadable_List_Adapter;
import weldevel.bigbyte.com.weldevel_application.Adapters.NearBy_RecyclerView_Adapter;
import weldevel.bigbyte.com.weldevel_application.Classes.MyToast;
import weldevel.bigbyte.com.weldevel_application.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Near_By_Places_Activity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null until then.
     */
    @BindView(R.id.expandable_listview)
    ExpandableListView expandableListview;

    ExpandableListAdapter listAdapter;
    /**
     * Group titles in resource order. Index i of this list is group position i.
     */
    List<String> listDataHeader;

    /**
     * Child lists for each category. They are kept as fields so searchNearby can index them
     * directly without going through the map.
     */
    List<String> food;
    List<String> health;
    List<String> transport;
    List<String> services;
    List<String> shopping;
    List<String> publicplaces;
    List<String> lodging;


    /**
     * Maps each header string to its child list. If two headers are the same string, the later put
     * replaces the earlier list.
     */
    HashMap<String, List<String>> listDataChild;

    NearBy_RecyclerView_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near__by__places);
        // bind must come after setContentView, because it looks the list view up in the inflated
        // layout.
        ButterKnife.bind(this);

        // The returned instance is not kept; the call is made only for its effect.
        FirebaseAnalytics.getInstance(this);

        AdView adView = findViewById(R.id.banner_ad);
        adView.loadAd(new AdRequest.Builder().build());
        // Must run before the adapter is built, because the adapter receives listDataHeader and
        // listDataChild.
        prepareListData();
        listAdapter = new Expanadable_List_Adapter(this,listDataHeader, listDataChild);
        expandableListview.setAdapter(listAdapter);

    }

    private void loadRecyclerView() {
    }
    private void prepareListData() {
        listDataChild = new HashMap<String, List<String>>();
        String[] nearbyplaces_catagories = getResources().getStringArray(R.array.nearbyplaces_catagories);
        // Copied into an ArrayList so the list can be resized and is not backed by the array.
        listDataHeader = new ArrayList<>(Arrays.asList(nearbyplaces_catagories));

        String[] food_places_list = getResources().getStringArray(R.array.food_places_list);
        String[] health_places_list = getResources().getStringArray(R.array.health_places_list);
        String[] transport_places_list = getResources().getStringArray(R.array.transport_places_list);
        String[] services_places_list = getResources().getStringArray(R.array.services_places_list);
        String[] shopping_places_list = getResources().getStringArray(R.array.shopping_places_list);
        String[] pulic_places_list = getResources().getStringArray(R.array.pulic_places_list);
        String[] lodging_places_list = getResources().getStringArray(R.array.lodging_places_list);

        food=new ArrayList<>(Arrays.asList(food_places_list));
        health=new ArrayList<>(Arrays.asList(health_places_list));
        transport=new ArrayList<>(Arrays.asList(transport_places_list));
        services=new ArrayList<>(Arrays.asList(services_places_list));
        shopping=new ArrayList<>(Arrays.asList(shopping_places_list));
        publicplaces=new ArrayList<>(Arrays.asList(pulic_places_list));
        lodging=new ArrayList<>(Arrays.asList(lodging_places_list));

        // Headers and child lists are paired by position, for example header 0 with food. The
        // category array needs at least seven entries, or get throws IndexOutOfBoundsException.
        listDataChild.put(listDataHeader.get(0), food);
        listDataChild.put(listDataHeader.get(1), health);
        listDataChild.put(listDataHeader.get(2), transport);
        listDataChild.put(listDataHeader.get(3), services);
        listDataChild.put(listDataHeader.get(4), shopping);
        listDataChild.put(listDataHeader.get(5), publicplaces);
        listDataChild.put(listDataHeader.get(6), lodging);
    }

    /**
     * Looks up the header text for the group, picks that category's list, and trims the child
     * entry. Example: if group 0's header is "FOOD" and child 2 of the food list is " Cafe ", the
     * query becomes geo:0,0?q=Cafe.
     */
    public void searchNearby(int groupPosition, int childPosition) {
        String headerName = listDataHeader.get(groupPosition);

        // Stays empty when the header matches none of the labels, since the switch is exact and
        // case-sensitive. An empty value leads to the error toast.
        String place = "";

        switch (headerName) {
            case "FOOD": {
                place=food.get(childPosition).trim();
                break;
            }
            case "HEALTH": {
                place=health.get(childPosition).trim();
                break;
            }
            case "TRANSPORT": {
                place=transport.get(childPosition).trim();
                break;
            }
            case "SERVICES": {
                place=services.get(childPosition).trim();
                break;
            }
            case "SHOPPING": {
                place=shopping.get(childPosition).trim();
                break;
            }
            case "PUBLIC PLACES": {
                place=publicplaces.get(childPosition).trim();
                break;
            }
            case "LODGING": {
                place=lodging.get(childPosition).trim();
                break;
            }
        }

        if (!place.equals("")) {
            // The 0,0 coordinates together with the q parameter ask the map app to search for the
            // text rather than show a fixed point.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + place);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricted to the named maps package. resolveActivity returns null when no installed
            // activity can handle the intent, which shows the toast instead of a failing
            // startActivity.
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mapIntent);
            } else
                MyToast.showToast("oops! Maps not availble",getApplicationContext());
        } else
            MyToast.showToast("oops! some error occured",getApplicationContext());

    }
}
