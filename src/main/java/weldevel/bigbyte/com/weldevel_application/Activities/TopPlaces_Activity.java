/*
 * Shows a fixed list of fourteen landmarks in a vertical RecyclerView and loads a banner ad into
 * the layout's banner_ad view. onCreate binds the RecyclerView, builds the list with getTopPlaces
 * and hands it to TopPlacesAdapter. Each entry pairs a localized name from string resources with a
 * LatLng.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldevel.bigbyte.com.weldevel_application.Adapters.TopPlacesAdapter;
import weldevel.bigbyte.com.weldevel_application.Model.TopPlaces;
import weldevel.bigbyte.com.weldevel_application.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class TopPlaces_Activity extends AppCompatActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TopPlacesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_places);
        ButterKnife.bind(this);
        FirebaseAnalytics.getInstance(this);
        // The banner is found with findViewById because it has no ButterKnife binding. A layout
        // without R.id.banner_ad would make loadAd throw a NullPointerException.
        AdView bannerAdView = findViewById(R.id.banner_ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        // The adapter receives the list once and nothing here updates it afterwards, so changing
        // the places means editing getTopPlaces.
        adapter = new TopPlacesAdapter(this, getTopPlaces());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Entries are added in display order and rebuilt on each onCreate. LatLng takes latitude then
     * longitude in degrees, with negative latitude south and negative longitude west. For example,
     * (-32.023671, 115.450607) lies in the southern and eastern hemispheres, and (40.688863,
     * -74.044693) lies west of Greenwich.
     */
    private ArrayList<TopPlaces> getTopPlaces() {

        ArrayList<TopPlaces> list = new ArrayList<>();

        // Names come from resources, so they follow the device locale. The singleObj variable is
        // reused, but each line creates a new TopPlaces, so the entries do not share state.
        TopPlaces singleObj = new TopPlaces(getResources().getString(R.string.eiffel_tower), new LatLng(48.859582, 2.299321));
        list.add(singleObj);

        singleObj = new TopPlaces(getResources().getString(R.string.fish_hook_bay), new LatLng(-32.023671, 115.450607));
        list.add(singleObj);

        singleObj = new TopPlaces(getResources().getString(R.string.horse_shoe_bay_cove), new LatLng(30.549617, -98.359296));
        list.add(singleObj);

        singleObj = new TopPlaces(getResources().getString(R.string.youshan_north_peak), new LatLng(23.470032, 120.957332));
        list.add(singleObj);

        singleObj = new TopPlaces(getResources().getString(R.string.statue_of_liberty), new LatLng(40.688863, -74.044693));
        list.add(singleObj);

        singleObj = new TopPlaces(getResources().getString(R.string.taj_mahal), new LatLng(27.174437, 78.042202));
        list.add(singleObj);

        singleObj = new TopPlaces(getResources().getString(R.string.tower_of_london), new LatLng(51.508887, -0.078705));
        list.add(singleObj);

        singleObj = new TopPlaces(getResources().getString(R.string.roman_colosseum), new LatLng(41.889962, 12.492078));
        list.add(singleObj);

        singleObj = new TopPlaces(getResources().getString(R.string.buckingham_palace), new LatLng(51.502168, -0.142023));
        list.add(singleObj);

        singleObj = new TopPlaces(getResources().getString(R.string.tower_bridge), new LatLng(51.505204, -0.075606));
        list.add(singleObj);

        singleObj = new TopPlaces(getResources().getString(R.string.great_pyramid_of_giza), new LatLng(29.980379, 31.134161));
        list.add(singleObj);

        singleObj = new TopPlaces(getResources().getString(R.string.hanging_garden_of_babylon), new LatLng(32.536389, 44.420833));
        list.add(singleObj);

        singleObj = new TopPlaces(getResources().getString(R.string.mausoleum_at_halicarnassus), new LatLng(37.038205, 27.424222));
        list.add(singleObj);

        singleObj = new TopPlaces(getResources().getString(R.string.temple_of_artemis), new LatLng(37.948366, 27.363773));
        list.add(singleObj);

        return list;


    }
}
