/*
 * Shows a Google map in one of three setups, chosen by the "sender" extra: a route finder between
 * two typed or spoken addresses, a live view of the device's position with a share button, or a
 * single place geocoded from the "country" extra. For routes, each keystroke in the two text
 * fields sends a Places autocomplete request. getRouteLatlng geocodes both texts with the platform
 * Geocoder, then drawRoute draws the route, the markers and the camera bounds. If either point is
 * missing, drawRoute starts fetchLatLongFromService, whose result comes back through processFinish
 * into drawRoute again. The origin and destination fields, currentMode and names are shared by
 * these callbacks, so each step reads whatever the last one left. Location updates follow the
 * lifecycle: onStart connects the client, onConnected and onResume request updates, onPause stops
 * them and onStop disconnects.
 */
package weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import weldevel.bigbyte.com.weldevel_application.Activities.AsyncReponse;
import weldevel.bigbyte.com.weldevel_application.Classes.AppController;
import weldevel.bigbyte.com.weldevel_application.Classes.MyToast;
import weldevel.bigbyte.com.weldevel_application.R;

import com.ahmadrosid.lib.drawroutemap.DrawMarker;
import com.ahmadrosid.lib.drawroutemap.DrawRouteMaps;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own map, marker-click, location and connection callback, and as the AsyncReponse
 * delegate, so geocoding results from fetchLatLongFromService come back to this same instance
 * through processFinish.
 */
public class general_map_activity extends AppCompatActivity implements GoogleMap.OnMarkerClickListener,
        OnMapReadyCallback, LocationListener, GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks, AsyncReponse {
    /**
     * Update interval in milliseconds for both location requests: a fix roughly every 10 seconds,
     * while FASTEST_INTERVAL lets updates arrive at most once per 5 seconds.
     */
    private static final int INTERVAL = 10000;
    private static final int FASTEST_INTERVAL = 5000;
    /**
     * Key of the predictions array in a Places autocomplete response, read in updateList.
     */
    private static final String TAG_RESULT = "predictions";
    /**
     * Request codes for speech recognition; onActivityResult uses them to decide whether the
     * spoken text goes into the source field or the destination field.
     */
    public static int SPEECH_RESULT_SOURCE = 114, SPEECH_RESULT_DEST = 115;
    /**
     * Travel modes sent as the Distance Matrix mode parameter and passed to DrawRouteMaps. They
     * are final with literal values, which makes them constants, so calculateDistance can use them
     * as switch case labels.
     */
    final private String drivingMode = "driving",
            walkingMode = "walking",
            bicyclingMode = "bicycling",
            transitMode = "transit";
    /**
     * Views bound by ButterKnife.bind in onCreate; each is null before that call.
     */
    @BindView(R.id.source_autoComplete_tv)
    AutoCompleteTextView sourceAutoCompleteTv;
    @BindView(R.id.destination_autoComplete_tv)
    AutoCompleteTextView destinationAutoCompleteTv;
    @BindView(R.id.direction_iv)
    ImageView directionIv;
    @BindView(R.id.upper_layout)
    LinearLayout upperLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.driving_time_tv)
    AutofitTextView drivingTimeTv;
    @BindView(R.id.driving_distance_tv)
    AutofitTextView drivingDistanceTv;
    @BindView(R.id.walking_time_tv)
    AutofitTextView walkingTimeTv;
    @BindView(R.id.walking_distance_tv)
    AutofitTextView walkingDistanceTv;
    @BindView(R.id.bicycling_time_tv)
    AutofitTextView bicyclingTimeTv;
    @BindView(R.id.bicycling_distance_tv)
    AutofitTextView bicyclingDistanceTv;
    @BindView(R.id.banner_ad)
    AdView bannerAd;
    @BindView(R.id.source_voice_input_iv)
    ImageView sourceVoiceInputIv;
    @BindView(R.id.destination_voice_input_iv)
    ImageView destinationVoiceInputIv;
    @BindView(R.id.driving_iv)
    ImageView drivingIv;
    @BindView(R.id.walking_iv)
    ImageView walkingIv;
    @BindView(R.id.overlay_driving)
    RelativeLayout overlayDriving;
    @BindView(R.id.overlay_walking)
    RelativeLayout overlayWalking;
    @BindView(R.id.overlay_bicycle)
    RelativeLayout overlayBicycle;
    @BindView(R.id.driving_mode_ll)
    RelativeLayout drivingModeLl;
    @BindView(R.id.walking_mode_ll)
    RelativeLayout walkingModeLl;
    @BindView(R.id.bicycle_mode_ll)
    RelativeLayout bicycleModeLl;
    @BindView(R.id.share_location_fab)
    FloatingActionButton shareLocationFab;
    /**
     * Filled from resources in routeFindSetup and appended as the key parameter of the
     * autocomplete and distance requests.
     */
    String browserKey = "";
    /**
     * Receives processFinish calls from fetchLatLongFromService; onCreate sets it to this activity
     * before any lookup can start.
     */
    public AsyncReponse delegate;
    /**
     * Holds the last request URL built; updateList and calculateDistance both write it, so it
     * reflects whichever of them ran most recently.
     */
    String url;
    /**
     * Parity counter for updateList, shared by both text fields. Starting at 1, the first request
     * asks for geocode results, the second for establishment, and so on in turn.
     */
    int count = 1;
    /**
     * Replaced on each autocomplete response that is still current; the text field then holds it
     * as its dropdown adapter.
     */
    ArrayAdapter<String> adapter;
    /**
     * Runs drawRoute's delayed step; onDestroy clears its queue, so no pending route step runs
     * after the activity is gone.
     */
    Handler handler = new Handler();
    /**
     * Geocodes one address over HTTP off the main thread, stores the result as origin or
     * destination according to name, and hands control back through delegate.processFinish.
     * drawRoute starts it only for a point that the platform Geocoder left null.
     */
    public class fetchLatLongFromService extends AsyncTask< Void, Void, StringBuilder> {

        /**
         * place is the address text; a name of "origin" sets origin, and any other value sets
         * destination.
         */
        String place, name;

        public fetchLatLongFromService(String place, String name) {
            this.place = place;
            this.name = name;
        }
        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }
        @Override
        protected StringBuilder doInBackground(Void... arg0) {
            try {

                return findAddress(place);
            } catch (Exception e) {
                e.printStackTrace();

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(View.GONE);
                    }
                });
            }
            return null;
        }
        @Override
        protected void onPostExecute(StringBuilder stringBuilder) {
            super.onPostExecute(stringBuilder);

            try {
                // A failed request shows a toast and a dialog whose OK button restarts the whole
                // lookup through getRouteLatlng, which geocodes both fields again.
                if(stringBuilder==null)
                {
                    MyToast.showToast("Try again", getApplicationContext());
                    AlertDialog.Builder b = new AlertDialog.Builder(general_map_activity.this);
                    b.setMessage("Try Again");
                    b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getRouteLatlng(currentMode);
                        }
                    });
                    b.show();
                    progressbar.setVisibility(View.GONE);
                    return;
                }
                JSONObject jsonObject = new JSONObject(stringBuilder.toString());
                // Takes the first geocoding result. An empty results array makes getJSONObject(0)
                // throw JSONException, which only hides the progress bar, so nothing is drawn.
                JSONObject location = jsonObject.getJSONArray("results").getJSONObject(0).getJSONObject("geometry").getJSONObject("location");
                double lat = Double.valueOf(location.getString("lat"));
                double lng = Double.valueOf(location.getString("lng"));
                // Calling processFinish after setting the point re-enters drawRoute, which then
                // either asks for the other missing point or draws the route. Example: with both
                // points null, the origin is fetched first, then the destination, and only then is
                // the route drawn.
                if (name.equals("origin")) {
                    origin = new LatLng(lat, lng);
                    delegate.processFinish(origin);
                } else {
                    destination = new LatLng(lat, lng);
                    delegate.processFinish(destination);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                progressbar.setVisibility(View.GONE);
            }
        }
    }
    String destinationAddress = "";
    /**
     * Null until onMapReady stores the map.
     */
    GoogleMap map;
    /**
     * The single current-location marker, or the place marker in location mode; it is removed
     * before each replacement so only one is shown.
     */
    Marker mMarker;
    SupportMapFragment mapFragment;
    /**
     * Latest fix from onLocationChanged; null until the first update arrives, and both the
     * source-label button and shareLocationLink depend on it.
     */
    Location mCurrentLocation;
    LocationRequest mLocationRequest;
    /**
     * Launch extras: sender selects the setup, and location mode also reads country.
     */
    Bundle bundle;
    /**
     * Built only in the mylocation and findroute setups; it stays null in location mode, which is
     * why the lifecycle methods check it.
     */
    private GoogleApiClient mGoogleapiclient;
    DrawMarker drawMarkr;
    /**
     * Outside mylocation mode, lets only the first location update move the camera; later fixes
     * only update mCurrentLocation.
     */
    private boolean isFirstTime = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_maps);
        ButterKnife.bind(this);
        isFirstTime = false;

        AdView adView = findViewById(R.id.banner_ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // finish() only schedules the close, so the rest of onCreate still runs.
        if (!isGooglePlayServicesAvailable()) {
            finish();
        }
        manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // Tests the GPS provider only; network-based location being on does not skip the settings
        // prompt.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            displayLocationSettingsRequest(getApplicationContext());
        }
        bundle = getIntent().getExtras();
        // Must be set before any fetchLatLongFromService result arrives, since onPostExecute calls
        // delegate directly.
        delegate = this;
        // Each case calls getMapAsync itself. The cases differ in which panels are shown and in
        // whether a location client is built.
        switch (bundle.getString("sender")) {
            case "findroute":
                shareLocationFab.setVisibility(View.GONE);
                routeFindSetup();
                break;
            case "mylocation":
                upperLayout.setVisibility(View.GONE);
                shareLocationFab.setVisibility(View.VISIBLE);
                setMyLocation();
                break;
            case "location":
                shareLocationFab.setVisibility(View.GONE);
                upperLayout.setVisibility(View.GONE);
                showNumberLocation();
                break;
        }
    }

    /**
     * Asks the fused settings API, through a short-lived client, whether high-accuracy location is
     * satisfied. On RESOLUTION_REQUIRED it shows the system dialog under request code 55, and
     * onActivityResult handles the outcome.
     */
    private void displayLocationSettingsRequest(Context context) {
        // Tested again here because onActivityResult calls this method a second time after the
        // user declines.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API).build();
            googleApiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(INTERVAL);
            locationRequest.setFastestInterval(FASTEST_INTERVAL);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    // The client served only this check.
                    googleApiClient.disconnect();
                    final com.google.android.gms.common.api.Status status = result.getStatus();

                    // Only RESOLUTION_REQUIRED shows anything to the user; success and unfixable
                    // settings are just logged.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied. The client can initialize location
                            // requests here.
                            Log.i("TAg", "All location settings are satisfied.");
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the user
                            // a dialog.
                            Log.i("TAg", "Location settings are not satisfied. Show the user " +
                                    "a dialog to upgrade location settings ");

                            try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                status.startResolutionForResult(general_map_activity.this, 55);
                            } catch (IntentSender.SendIntentException e) {
                                Log.i("TAg", "PendingIntent unable to execute request.");
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way to fix the
                            // settings so we won't show the dialog.
                            Log.i("TAg", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                            break;
                    }
                }
            });
        }
    }

    /**
     * Location mode only loads the map; onMapReady then geocodes the country extra and places one
     * marker.
     */
    private void showNumberLocation() {
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(general_map_activity.this);
    }

    /**
     * My-location mode builds a client with this activity as its callbacks but does not connect
     * it. onStart connects it, and onConnected then starts the updates.
     */
    private void setMyLocation() {

        mGoogleapiclient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        createLocationRequest();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(general_map_activity.this);
    }

    /**
     * Checks both fields, then after 50 ms geocodes both texts with the platform Geocoder,
     * replacing origin and destination (either may become null), and draws for currentMode. A
     * currentMode of 0 matches no case, so nothing is drawn.
     */
    private void getRouteLatlng(final int currentMode) {
        directionIv.setVisibility(View.GONE);
        // Blank text stops here and hides any progress bar left visible by an earlier step.
        if (sourceAutoCompleteTv.getText().toString().trim().equals("")) {
            MyToast.showToast("Enter source address", getApplicationContext());
            progressbar.setVisibility(View.GONE);
            return;
        }
        if (destinationAutoCompleteTv.getText().toString().trim().equals("")) {
            MyToast.showToast("Enter destination address", getApplicationContext());
            progressbar.setVisibility(View.GONE);
            return;
        }
        // Uses a new Handler instead of the handler field, so onDestroy does not cancel this step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each Geocoder call blocks until it returns. A null result sends drawRoute to the
                // web geocoding service for that point.
                origin = getLatLongFromPlace(sourceAutoCompleteTv.getText().toString().trim());
                destination = getLatLongFromPlace(destinationAutoCompleteTv.getText().toString().trim());
                switch (currentMode) {
                    case DRIVING_MODE:
                        drawRoute(drivingMode);
                        break;
                    case WALKING_MODE:
                        drawRoute(walkingMode);
                        break;
                    case BICYCLE_MODE:
                        drawRoute(bicyclingMode);
                        break;
                }

            }
        }, 50);
    }

    /**
     * The route step that processFinish re-enters. After 100 ms it fills whichever point is
     * missing through fetchLatLongFromService, origin first. With both points present, it requests
     * distance and time, redraws the route and markers, and fits the camera to both points.
     */
    private void drawRoute(final String mode) {

        progressbar.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (origin == null) {
                                        getFromService("origin");
                                    } else if (destination == null) {
                                        getFromService("destination");
                                    } else {
                                        // Sends the raw field texts rather than the coordinates,
                                        // so the distance and time come from the service's own
                                        // reading of the addresses.
                                        calculateDistance(sourceAutoCompleteTv.getText().toString(), destinationAutoCompleteTv.getText().toString(), mode);
                                        // Clearing first removes the previous route, the earlier
                                        // route markers and the current-location marker.
                                        if (map != null) {
                                            map.clear();
                                        }
                                        DrawRouteMaps.getInstance(general_map_activity.this)
                                                .draw(origin, destination, map, mode);
                                        DrawMarker.getInstance(general_map_activity.this).draw(map, origin, R.drawable.location_icon, "Origin Location");
                                        // DrawMarker keeps the last marker it drew; reading it
                                        // right after each draw keeps the source and destination
                                        // references apart for onMarkerClick.
                                        mSourceMarker = DrawMarker.getInstance(general_map_activity.this).getMarker();
                                        DrawMarker.getInstance(general_map_activity.this).draw(map, destination, R.drawable.drop_location_icon, "Destination Location");
                                        mDestinationMarker = DrawMarker.getInstance(general_map_activity.this).getMarker();
                                        LatLngBounds bounds = new LatLngBounds.Builder()
                                                .include(origin)
                                                .include(destination).build();
                                        Point displaySize = new Point();
                                        getWindowManager().getDefaultDisplay().getSize(displaySize);
                                        // Fits a box as wide as the display and 250 pixels tall,
                                        // with 30 pixels of padding, around both points; on a
                                        // 1080-pixel-wide screen that is a 1080 by 250 box.
                                        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, displaySize.x, 250, 30));
                                        progressbar.setVisibility(View.GONE);
                                       directionIv.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                , 100);
    }

    /**
     * Starts one asynchronous geocode for the named field; any name other than "origin" or
     * "destination" does nothing.
     */
    private void getFromService(String name) {
        if (name.equals("origin")) {
            new fetchLatLongFromService(sourceAutoCompleteTv.getText().toString().trim(), "origin")
                    .execute();
        } else if (name.equals("destination")) {
            new fetchLatLongFromService(destinationAutoCompleteTv.getText().toString().trim(), "destination")
                    .execute();
        }
    }

    /**
     * For any code other than SUCCESS, shows the Play services error dialog (request code 0) and
     * returns false, which makes onCreate finish.
     */
    private boolean isGooglePlayServicesAvailable() {
        int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (ConnectionResult.SUCCESS == code) {
            return true;
        }
        GooglePlayServicesUtil.getErrorDialog(code, this, 0).show();
        return false;

    }

    /**
     * Places a single marker at the latest fix and zooms to level 17. Without a map it still
     * toasts the latitude, and without a fix it does nothing.
     */
    private void updateUI() {
        if (mCurrentLocation != null) {
            if (map != null) {
                if (mMarker != null) {
                    mMarker.remove();
                }
                mMarker = map.addMarker(new MarkerOptions().position(new LatLng(mCurrentLocation.getLatitude(),
                        mCurrentLocation.getLongitude())).title("My Current Location"));
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLocation.getLatitude(),
                        mCurrentLocation.getLongitude()), 17));
            }
            Toast.makeText(getApplicationContext(), "" + mCurrentLocation.getLatitude(), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Used by both my-location and route modes. startLocationUpadates reads mLocationRequest, so
     * this must run before the client connects.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Returns silently when neither fine nor coarse location permission is granted; no permission
     * is requested here. It is called from onConnected and, when the client is already connected,
     * from onResume.
     */
    protected void startLocationUpadates() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (mGoogleapiclient != null) {
            LocationServices.FusedLocationApi.requestLocationUpdates
                    (mGoogleapiclient, mLocationRequest, this);
        }

    }

    /**
     * Paired with startLocationUpadates through onPause; skipped when the client is null, as in
     * location mode, or not connected.
     */
    protected void stopLocationUpdates() {
        if (mGoogleapiclient != null && mGoogleapiclient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    mGoogleapiclient, this);
        }

    }

    /**
     * Uses the first geocoder match. IOException comes from the geocoder service. An empty list
     * throws IndexOutOfBoundsException instead; the caller catches both.
     */
    private String getAddress(Double lat, Double lng) throws IOException {
        Geocoder gcd = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = gcd.getFromLocation(lat.doubleValue(), lng.doubleValue(), 1);

        return addresses.get(0).getAddressLine(0).toString();

    }


    /**
     * Whitespace in each address becomes '+', so "New Delhi" is sent as "New+Delhi". Other
     * characters that a query treats specially, such as '&' or '#', are percent-encoded. The time
     * and distance go into the text views for the mode that was asked for. A status other than
     * "OK" changes nothing.
     */
    private void calculateDistance(String origin, String destination, final String mode) {
        destination = Uri.encode(destination.replaceAll("\\s", "\\+"), "+");
        origin = Uri.encode(origin.replaceAll("\\s", "\\+"), "+");
        String link = "origins=" + origin + "&destinations=" + destination
                + "&mode=" + mode + "&key=" + browserKey;
        url = "https://maps.googleapis.com/maps/api/distancematrix/json?" + link;
        // Volley delivers the response on the main thread, so the listener can set the text views
        // directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    String status = response.getString("status");
                    if (status.equals("OK")) {
                        JSONArray rows = response.getJSONArray("rows");
                        // One origin and one destination give a single row with a single element,
                        // so index 0 of each holds the only pair.
                        JSONArray elements = rows.getJSONObject(0).getJSONArray("elements");

                        JSONObject distObj = elements.getJSONObject(0).getJSONObject("distance");
                        JSONObject timeObj = elements.getJSONObject(0).getJSONObject("duration");
                        String distance = distObj.getString("text");
                        String time = timeObj.getString("text");
                        switch (mode){
                            case drivingMode:drivingTimeTv.setText(time);
                                drivingDistanceTv.setText(distance);
                                break;
                            case walkingMode:walkingTimeTv.setText(time);
                                walkingDistanceTv.setText(distance);
                                break;
                            case bicyclingMode:bicyclingTimeTv.setText(time);
                                bicyclingDistanceTv.setText(distance);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    progressbar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors end with a toast and a hidden progress bar.
            @Override
            public void onErrorResponse(VolleyError error) {
                MyToast.showToast("failed to get distance try again", getApplicationContext());
                progressbar.setVisibility(View.GONE);
            }
        });
        // Queued under the tag "distreq" in the app-wide Volley queue.
        AppController.getInstance().addToRequestQueue(request, "distreq");

    }

    /**
     * Route mode loads the key, starts in driving mode with its overlay shown, and builds the
     * location client and the map. It also wires both fields, so typing fetches suggestions and
     * the keyboard actions move focus or start routing.
     */
    public void routeFindSetup() {
        browserKey = getResources().getString(R.string.google_maps_key);
        names = new ArrayList<>();
        // The widget treats a threshold of 0 as 1, so suggestions can appear from the first
        // character.
        sourceAutoCompleteTv.setThreshold(0);
        destinationAutoCompleteTv.setThreshold(0);
        overlayDriving.setVisibility(View.VISIBLE);
        // Must be nonzero before any routing, because getRouteLatlng and processFinish draw only
        // for the three mode constants.
        currentMode = DRIVING_MODE;
        mGoogleapiclient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        createLocationRequest();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(general_map_activity.this);
        sourceAutoCompleteTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke replaces names and sends a new request. Only a response for the
                // field's current text fills it.
                names = new ArrayList<>();
                updateList(s.toString(), sourceAutoCompleteTv);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sourceAutoCompleteTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next on the source field moves focus to the destination. Returning true consumes
                // every action on this field.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    destinationAutoCompleteTv.requestFocus();

                }


                return true;
            }
        });

        destinationAutoCompleteTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                names = new ArrayList<>();
                updateList(s.toString(), destinationAutoCompleteTv);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        destinationAutoCompleteTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done, or an Enter key-down without Shift hides the keyboard and starts
                // routing. For soft-keyboard actions event can be null, which the null checks
                // allow for.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null &&
                                event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || !event.isShiftPressed()) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        getRouteLatlng(currentMode);
                        return true; // consume.
                    }
                }

                return false; // pass on to other listeners.
            }
        });

    }


    /**
     * Suggestion list shared by both fields: each keystroke replaces it, the matching response
     * fills it, and the dropdown's click handler reads it by position.
     */
    ArrayList<String> names;

    /**
     * Uses the first of up to 5 matches. Returns null on an empty list or any exception. When the
     * geocoder returns a null list, it shows a toast and returns null.
     */
    public LatLng getLatLongFromPlace(String place) {
        try {
            Geocoder geocoder = new Geocoder(getApplicationContext());

            List<Address> addresses = geocoder.getFromLocationName(place, 5);

            if (addresses != null) {
                if(addresses.size()>0) {
                    Address fetchedAddress = addresses.get(0);
                    LatLng latLng = new LatLng(fetchedAddress.getLatitude(), fetchedAddress.getLongitude());
                    return latLng;
                }
                else{
                    return null;
                }
            } else {
                MyToast.showToast("NO location found", getApplicationContext());
            }
        }catch (Exception e){
            e.printStackTrace();
            MyToast.showToast("oops! looking some problem,Try again ", getApplicationContext());
            return null;
        }
        return null;
    }

   /**
    * Sends one Places autocomplete request for text. If the field still shows that text when the
    * response arrives, it fills names and gives the field a new adapter.
    */
   public void updateList(final String text, final AutoCompleteTextView autoCompleteTextView) {
       String data = "";

       try {
           // URL encoding turns spaces into '+' and escapes '&' and '=', so the text stays a
           // single query value.
           data = "input=" + URLEncoder.encode(text, "utf-8");
       } catch (UnsupportedEncodingException e) {
           e.printStackTrace();
       }

       // Alternate between establishment and geocode suggestions on each call
       String types = "";
       // With count at 1, the first call asks for geocode and leaves count at 2, so the next call
       // asks for establishment.
       if (count % 2 == 0) {
           types = "establishment";
           count++;
       } else {
           types = "geocode";
           count++;
       }
       String type = "&types=" + types;
       String parameter = data + type + "&sensor=true" + "&key=" + browserKey;
       url = "https://maps.googleapis.com/maps/api/place/autocomplete/json?" + parameter;

       JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
           @Override
           public void onResponse(JSONObject response) {
               // A response for text that has since changed is dropped.
               if (!text.equals(autoCompleteTextView.getText().toString())) return;
               // Add each prediction's description to names.
               try {
                   JSONArray predictions = response.getJSONArray(TAG_RESULT);
                   for (int i = 0; i < predictions.length(); i++) {
                       JSONObject jsonObject1 = predictions.getJSONObject(i);
                       String str = jsonObject1.getString("description");
                       Log.d("description", str);
                       names.add(str);
                   }
                   // Builds a new adapter for each response. Its items show black text, and
                   // tapping one sets the field to that item, hides the keyboard, drops focus and,
                   // through hideSoftInput, routes if both fields are filled.
                   adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, names) {
                       @NonNull
                       @Override
                       public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
                           final View view = super.getView(position, convertView, parent);
                           TextView textView = view.findViewById(android.R.id.text1);
                           textView.setTextColor(Color.BLACK);
                           textView.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                   // names is read at click time. The setText below fires the text
                                   // watcher, which replaces names and sends another autocomplete
                                   // request for the chosen text.
                                   if(names.size()>0) {
                                       autoCompleteTextView.setText(names.get(position));
                                   }
                                   hideSoftInput(autoCompleteTextView);
                                   autoCompleteTextView.clearFocus();
                               }
                           });
                           return view;
                       }
                   };
                   autoCompleteTextView.setAdapter(adapter);
                   adapter.notifyDataSetChanged();


               } catch (Exception e) {
                   // A parsing error leaves the previous adapter in place.
                   e.printStackTrace();
               }


           }
       }, new Response.ErrorListener() {
           @Override
           public void onErrorResponse(VolleyError error) {
               MyToast.showToast(error.getMessage(), getApplicationContext());
           }
       });
       // Queued under the tag "locreq".
       AppController.getInstance().addToRequestQueue(request, "locreq");
   }

    /**
     * Hides the keyboard for the given field, then starts routing only when both fields hold
     * non-blank text.
     */
    private void hideSoftInput(AutoCompleteTextView autoCompleteTextView) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(autoCompleteTextView.getWindowToken(), 0);
        if(!sourceAutoCompleteTv.getText().toString().trim().equals("")){
            if(!destinationAutoCompleteTv.getText().toString().trim().equals("")){
                getRouteLatlng(currentMode);
            }
        }
    }


    static private String distanceUrl = "";
    /**
     * Resolved points for the current route. getRouteLatlng overwrites both on each attempt, and
     * fetchLatLongFromService fills any one left null.
     */
    LatLng origin;
    LatLng destination;
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        map.setOnMarkerClickListener(this);
        bundle = getIntent().getExtras();
        if (bundle.getString("sender").equals("location")) {
            LatLng temp = getLatLongFromPlace(bundle.getString("country"));
            if (mMarker != null) {
                mMarker.remove();
            }
            if (temp != null) {
                mMarker = map.addMarker(new MarkerOptions().position(temp).title(bundle.getString("country")));

                map.animateCamera(CameraUpdateFactory.newLatLngZoom(temp, 5));
            } else {
                MyToast.showToast("Location not found try again", getApplicationContext());
            }

        } else {
            updateUI();
        }
    }


    @Override
    protected void onDestroy() {
        // Clears only the queue of the handler field, which holds drawRoute's pending step.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Opens the platform speech recognizer for free-form US English speech; the request code
     * decides which field receives the text in onActivityResult.
     */
    private void showVoiceInputDialog(int speechResult) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");

        try {
            startActivityForResult(intent, speechResult);
        } catch (ActivityNotFoundException a) {
            MyToast.showToast("Opps! Your device doesn\u2019t support Speech to Text", getApplicationContext());
        }
    }

    /**
     * 0 until routeFindSetup sets driving; the mode buttons change it.
     */
    int currentMode = 0;
    /**
     * Mode codes stored in currentMode and matched in getRouteLatlng and processFinish.
     */
    private  final   int DRIVING_MODE = 1;
    private  final   int WALKING_MODE = 2;
    private  final   int BICYCLE_MODE = 3;

    @OnClick({R.id.bicycle_mode_ll, R.id.destination_voice_input_iv, R.id.driving_mode_ll, R.id.source_voice_input_iv, R.id.walking_mode_ll,  R.id.direction_iv,R.id.label_iv_src})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bicycle_mode_ll:
                // Routing reruns only when the mode actually changes, but the overlays are reset
                // on every tap so the chosen mode stays highlighted.
                if(currentMode!=BICYCLE_MODE){
                    currentMode=BICYCLE_MODE;
                    getRouteLatlng(currentMode);
                }
                overlayDriving.setVisibility(View.INVISIBLE);
                overlayWalking.setVisibility(View.INVISIBLE);
                overlayBicycle.setVisibility(View.VISIBLE);
                break;
            case R.id.destination_voice_input_iv:
                showVoiceInputDialog(SPEECH_RESULT_DEST);
                break;
            case R.id.direction_iv:
                // Hands the destination text, not the computed point, to Google Maps navigation.
                if(!destinationAutoCompleteTv.getText().toString().trim().equals("")){
                    startNavigationThroughGoogle(destinationAutoCompleteTv.getText().toString().trim());
                }else{
                    MyToast.showToast("Enter Some Destination address", getApplicationContext());
                }
                break;
            case R.id.driving_mode_ll:
                if(currentMode!=DRIVING_MODE){
                    currentMode=DRIVING_MODE;
                    getRouteLatlng(currentMode);
                }
                overlayDriving.setVisibility(View.VISIBLE);
                overlayWalking.setVisibility(View.INVISIBLE);
                overlayBicycle.setVisibility(View.INVISIBLE);
                break;
            case R.id.label_iv_src:
                // Reverse-geocodes the latest fix into the source field, then routes. getAddress
                // can throw IOException or IndexOutOfBoundsException, and both are caught below.
                try {
                    if(mCurrentLocation!=null){
                        sourceAutoCompleteTv.setText(getAddress(mCurrentLocation.getLatitude(),mCurrentLocation.getLongitude()));
                        getRouteLatlng(currentMode);
                    }else{
                        MyToast.showToast("Location not found", getApplicationContext());
                    }
                } catch (IOException | IndexOutOfBoundsException e) {
                    // No geocoder service, or no address for the fix.
                    e.printStackTrace();
                    MyToast.showToast("Location not found", getApplicationContext());
                }
                break;
            case R.id.source_voice_input_iv:
                showVoiceInputDialog(SPEECH_RESULT_SOURCE);
                break;
            case R.id.walking_mode_ll:
                if(currentMode!=WALKING_MODE){
                    currentMode=WALKING_MODE;
                    getRouteLatlng(currentMode);
                }
                overlayDriving.setVisibility(View.INVISIBLE);
                overlayWalking.setVisibility(View.VISIBLE);
                overlayBicycle.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Starts turn-by-turn navigation in the Google Maps app only; when no activity resolves the
     * intent, it shows a toast instead.
     */
    public void startNavigationThroughGoogle(String dest){
        // Spaces become '+', so "Park Street" is sent as q=Park+Street.
        dest = dest.replaceAll("\\s", "\\+");
        // Create a Uri from an intent string. Use the result to create an Intent.
        Uri gmmIntentUri = Uri.parse("google.navigation:q="+dest);

// Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
// Make the Intent explicit by setting the Google Maps package
        mapIntent.setPackage("com.google.android.apps.maps");

// Attempt to start an activity that can handle the Intent
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        }else{
            MyToast.showToast("oops! Maps not availble", getApplicationContext());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SPEECH_RESULT_SOURCE) {
            if (resultCode == RESULT_OK && null != data) {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Takes the first recognition result, the most likely one. Setting the text also
                // fires the watcher, which sends an autocomplete request; routing starts only if
                // the destination field already holds text.
                sourceAutoCompleteTv.setText(result.get(0));
                if(!destinationAutoCompleteTv.getText().toString().trim().equals("")){
                    getRouteLatlng(currentMode);
                }
            }
        } else if (requestCode == SPEECH_RESULT_DEST) {
            if (resultCode == RESULT_OK && null != data) {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Same as the source case, with the fields swapped.
                destinationAutoCompleteTv.setText(result.get(0));
                if(!sourceAutoCompleteTv.getText().toString().trim().equals("")){
                    getRouteLatlng(currentMode);
                }
            }
        } else if (requestCode == 55) {
            // The check restarts from the GPS test, so it keeps asking while GPS stays off and the
            // dialog is declined.
            if (resultCode != Activity.RESULT_OK) {
                // Location settings were not enabled; ask again.
                displayLocationSettingsRequest(this);
            }
        }
    }

    /**
     * Set in onCreate before displayLocationSettingsRequest, which reads it.
     */
    LocationManager manager;
    @Override
    protected void onResume() {
        super.onResume();
        if (mGoogleapiclient != null) {
            if (mGoogleapiclient.isConnected()) {
                startLocationUpadates();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleapiclient != null) {
            mGoogleapiclient.connect();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleapiclient != null) {
            if (mGoogleapiclient.isConnected()) {
                mGoogleapiclient.disconnect();

            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
        if(!bundle.getString("sender").equals("mylocation")){
            if(!isFirstTime){
                updateUI();
                isFirstTime=true;
            }


        }else{

            updateUI();
        }

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
            startLocationUpadates();

    }

    @Override
    public void processFinish(LatLng latLng) {
        switch (currentMode){
            case DRIVING_MODE:drawRoute(drivingMode);
                break;
            case BICYCLE_MODE:drawRoute(bicyclingMode);
                break;
            case WALKING_MODE:drawRoute(walkingMode);
                break;
        }

    }

    @OnClick(R.id.share_location_fab)
    public void onViewClicked() {
        shareLocationLink();
    }

    /**
     * Fills the first entry of link_templates with latitude and longitude, up to six decimals
     * each, with a '.' in any locale. A null fix throws, which the catch below turns into a
     * toast, and nothing is shared.
     */
    public void shareLocationLink() {
        try {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareSubText = getResources().getString(R.string.mylocation);
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubText);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                    new MessageFormat(getResources()
                            .getStringArray(R.array.link_templates)[0], Locale.US).format(new Object[]{mCurrentLocation.getLatitude(),mCurrentLocation.getLongitude()}
                    ));
            startActivity(Intent.createChooser(shareIntent, "choose one"));

        } catch (Exception e) {
            e.printStackTrace();
            MyToast.showToast("Location not found", getApplicationContext());
        }
    }

    /**
     * Route markers from the last drawRoute, compared in onMarkerClick.
     */
    Marker mSourceMarker;
    Marker mDestinationMarker;
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The current-location marker matches neither reference, so tapping it shows no toast.
        if(marker.equals(mSourceMarker)){
            MyToast.showToast("source clicked", getApplicationContext());
        }
        else if(marker.equals(mDestinationMarker)) {
            MyToast.showToast("desination clicked", getApplicationContext());
        }
        return false;
    }
    /**
     * Fetches Geocoding API JSON for addr and reads the body in chunks of 1024 characters. Any
     * IOException, including an HTTP error status reported by getInputStream, returns null, which
     * onPostExecute treats as a failure.
     */
    private StringBuilder findAddress(String addr) {
        StringBuilder jsonResults = new StringBuilder();
        try {
            // Whitespace becomes '+' and other special characters are percent-encoded, so "12 Main
            // St" is sent as address=12+Main+St.
            URL url = new URL("https://maps.googleapis.com/maps/api/geocode/json?address=" + Uri.encode(addr.replaceAll("\\s", "+"), "+") + "&sensor=false&key=YOUR_API_KEY");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream in = conn.getInputStream();
            // Decodes the body with the platform default charset.
            InputStreamReader reader = new InputStreamReader(in);
            char[] buff = new char[1024];
            int read;
            while ((read = reader.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
            reader.close();
            conn.disconnect();
        } catch (IOException e) {
            return null;
        }
        return jsonResults;
    }
}
