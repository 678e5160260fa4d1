/*
 * A hub screen whose six icons open a map in my-location or find-route mode, a compass, a
 * saved-locations list, a location share sheet and a fixed store page. Before the four navigation
 * targets open, an interstitial ad is shown if one is loaded: the chosen target is stored in
 * activity, and onAdClosed opens it. If no ad is loaded, a new load starts and the target opens at
 * once. The share icon connects the Google API client or starts fused location updates, and each
 * fix is kept in mCurrentLocation for the sheet's share and copy items. Dismissing the sheet,
 * onPause and onStop stop the updates or disconnect the client.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities.Compass_Activity;
import weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities.Favrourite_Location_Activity;
import weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities.general_map_activity;
import weldevel.bigbyte.com.weldevel_application.Classes.MyToast;
import weldevel.bigbyte.com.weldevel_application.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * The activity passes itself as the fused location listener and as both connection callbacks of
 * its own client.
 */
public class GPS_Navigation_Activity extends AppCompatActivity implements LocationListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {


    @BindView(R.id.mylocation_iv)
    ImageView mylocationIv;
    @BindView(R.id.findRoute_iv)
    ImageView findRouteIv;
    @BindView(R.id.compass_iv)
    ImageView compassIv;
    @BindView(R.id.favourite_location_iv)
    ImageView favouriteLocationIv;
    @BindView(R.id.share_location_iv)
    ImageView shareLocationIv;
    @BindView(R.id.weather_iv)
    ImageView weatherIv;
    /**
     * Updates are requested about every INTERVAL = 1000 * 10 = 10000 ms (10 s). When fixes are
     * available sooner, they are delivered no more often than every 5000 ms.
     */
    private static final int FASTEST_INTERVAL = 5000;
    private static final int INTERVAL = 1000 * 10;
    private GoogleApiClient mGoogleapiclient;
    LocationRequest mLocationRequest = null;
    /**
     * Null until the first onLocationChanged. Copy returns early while it is null, and share falls
     * into its catch.
     */
    Location mCurrentLocation = null;
    InterstitialAd mInterstitialAd;
    Intent intent;
    /**
     * Holds the destination (0 to 3) picked in onViewClicked. onAdClosed switches on it, so it
     * must be set before show() is called.
     */
    int activity;
    /**
     * The last fix as "latitude,longitude", for example "10.5,20.25".
     */
    String loc;
    /**
     * Routes the sheet's two menu items to share or copy, and ends the location session when the
     * sheet closes.
     */
    BottomSheetListener myListener = new BottomSheetListener() {
        @Override
        public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

        }

        @Override
        public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {

            switch (menuItem.getItemId()) {

                case R.id.share:
                    shareLocationLink();
                    break;
                // Without a fix, copy does nothing, while share reports the missing location in a
                // toast.
                case R.id.copy:
                    copyToClipBoard();


            }

        }

        @Override
        public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {
            // Updates are removed first because removeLocationUpdates only runs on a connected
            // client, which the disconnect below would end.
            stopLocationUpdates();
            if (mGoogleapiclient != null) {
                if (mGoogleapiclient.isConnected()) {
                    mGoogleapiclient.disconnect();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gps_navigation_activity);
        // Binding must follow setContentView, because the bound image views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
        FirebaseAnalytics.getInstance(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstatial_id));

        // The first ad load starts here so one may be ready by the first tap. isLoaded() stays
        // false until the load completes.
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // The next ad is loaded first, then the destination recorded in activity opens.
                // For example, tapping findRoute_iv sets 1, so closing the ad opens the map with
                // sender "findroute".
                requestNewInterstitial();
                switch (activity) {
                    case 0:
                        intent = new Intent(GPS_Navigation_Activity.this, general_map_activity.class);
                        intent.putExtra("sender", "mylocation");
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(GPS_Navigation_Activity.this, general_map_activity.class);
                        intent.putExtra("sender", "findroute");
                        startActivity(intent);
                        break;
                    case 2:
                        startActivity(new Intent(getApplicationContext(),Compass_Activity.class));
                        break;
                    case 3:
                        startActivity(new Intent(GPS_Navigation_Activity.this, Favrourite_Location_Activity.class));
                        break;
                    case 4:
                        break;
                }

            }
        });

        // finish() does not return from onCreate, so the client and the location request below are
        // still built.
        if (!isGooglePlayServicesAvailable()) {
            finish();
        }
        // The client is built but not connected here. showActionSheet connects it, and onConnected
        // then starts updates.
        mGoogleapiclient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        createLocationRequest();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Sends a link with the current coordinates through the system chooser. Any exception,
     * including one from no fix having arrived yet, is caught and told in a toast, and nothing is
     * shared.
     */
    public void shareLocationLink() {
        // Obtain the MessageFormat pattern for sharing a link.
        try {

            // The pattern is the first entry of link_templates. Latitude fills argument 0 and
            // longitude argument 1, each with up to six decimals and a '.' in any locale.
            String pattern = getResources().getStringArray(R.array.link_templates)[0];

            // Format the pattern into a link String, with the current coordinates.
            String link = new MessageFormat(pattern, Locale.US).format(new Object[]{mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()});

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.mylocation));
            share.putExtra(Intent.EXTRA_TEXT, link);

            // Launch sharing dialog for text link.
            startActivity(Intent.createChooser(share, "choose one"));
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.showToast("Location not found", getApplicationContext());
        }
    }

    private boolean isGooglePlayServicesAvailable() {

        final int Status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (Status == ConnectionResult.SUCCESS) {
            return true;
        } else {
            // The error dialog for Status is shown with request code 0, and the caller finishes
            // the activity on false.
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(Status, this, 0);
            dialog.show();
            return false;
        }
    }


    /**
     * One handler serves all six icons, with clicks delivered through the view binding.
     */
    @OnClick({R.id.mylocation_iv, R.id.findRoute_iv, R.id.compass_iv, R.id.favourite_location_iv, R.id.share_location_iv, R.id.weather_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mylocation_iv:
                activity = 0;
                // With an ad ready, navigation waits for onAdClosed. Otherwise a new ad load is
                // requested and the map opens immediately. The three cases that follow use the
                // same pattern.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    requestNewInterstitial();

                    intent = new Intent(this, general_map_activity.class);
                    intent.putExtra("sender", "mylocation");
                    startActivity(intent);
                }
                break;
            case R.id.findRoute_iv:
                activity = 1;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    requestNewInterstitial();
                    intent = new Intent(this, general_map_activity.class);
                    intent.putExtra("sender", "findroute");
                    startActivity(intent);
                }
                break;
            case R.id.compass_iv:
                activity = 2;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else {
                    requestNewInterstitial();

                    startActivity(new Intent(getApplicationContext(),Compass_Activity.class));
                }
                break;
            case R.id.favourite_location_iv:
                activity = 3;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    requestNewInterstitial();
                    startActivity(new Intent(this, Favrourite_Location_Activity.class));
                }
                break;
            // Share and weather never show an ad and leave activity unchanged.
            case R.id.share_location_iv:
                showActionSheet();
                break;
            case R.id.weather_iv:
                openWeatherApp();
                break;
        }
    }

    /**
     * If the client is connected, updates start at once. If not, connect() is called and
     * onConnected starts them. The sheet is shown without waiting, so an item picked before the
     * first fix finds mCurrentLocation null.
     */
    private void showActionSheet() {

        if (mGoogleapiclient != null) {
            if (mGoogleapiclient.isConnected()) {
                startLocationUpadates();
            } else {
                mGoogleapiclient.connect();
            }
        }
        new BottomSheet.Builder(this).setSheet(R.menu.bottomsheet_menu).setTitle(R.string.options).setListener(myListener).show();

    }

    private void copyToClipBoard() {
        // No fix has arrived yet, so there is nothing to copy.
        if (mCurrentLocation == null) {
            return;
        }
        // This uses the same first link_templates entry and Locale.US as shareLocationLink, so
        // copied and shared links match.
        String pattern = getResources().getStringArray(R.array.link_templates)[0];
        String link = new MessageFormat(pattern, Locale.US).format(new Object[]{mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()});
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("location", link);
        clipboard.setPrimaryClip(clip);
        MyToast.showToast("Copied to clipboard",getApplicationContext());

    }

    /**
     * The request is built once in onCreate and reused by every requestLocationUpdates call.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    protected void startLocationUpadates() {
        // Returns quietly unless fine or coarse location is already granted, since no permission
        // is requested here.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // requestLocationUpdates needs a connected client. When the client is not yet connected,
        // onConnected calls this method again once it is.
        if (mGoogleapiclient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleapiclient, mLocationRequest, this);
        }
    }

    protected void stopLocationUpdates() {
        if (mGoogleapiclient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleapiclient, this);
        }
    }

    private void openWeatherApp() {
        try {
            // If no activity can open the link, the exception is caught and only printed.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weather.forecast.climate.rainy.sunny.cloudy")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing restarts updates on resume, so fixes only return when the share sheet is opened
        // again.
        stopLocationUpdates();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The next showActionSheet reconnects, and onConnected restarts updates.
        if (mGoogleapiclient != null) {
            if (mGoogleapiclient.isConnected()) {
                mGoogleapiclient.disconnect();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The newest fix replaces the old one, and share and copy read it when an item is chosen.
        mCurrentLocation = location;
        loc=location.getLatitude()+","+location.getLongitude();
        MyToast.showToast(loc,getApplicationContext());
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Starts updates once a connect() begun by showActionSheet completes.
        startLocationUpadates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Nothing is done on failure, so no fix arrives and share and copy keep finding no location.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
