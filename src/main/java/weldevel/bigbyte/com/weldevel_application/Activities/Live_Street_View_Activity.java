/*
 * Shows a Street View panorama under a map that can be hidden, and moves both to a place taken
 * from a GPS fix, a typed search with Places autocomplete suggestions, speech recognition or a
 * fixed landmark list. Each source, once it yields a position, writes the shared latitude and
 * longitude fields and calls updateUI; the GPS path does this only for its first fix. updateUI
 * drops the old marker, moves the panorama, adds a new marker, animates the camera and stops
 * location updates. It does nothing until onMapReady has set map, and it skips the panorama until
 * the fragment callback has delivered it. The Google API client follows the lifecycle: it connects
 * in onStart, requests updates in onConnected and onResume, removes them in onPause and
 * disconnects in onStop.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import weldevel.bigbyte.com.weldevel_application.Classes.AppController;
import weldevel.bigbyte.com.weldevel_application.Classes.MyToast;
import weldevel.bigbyte.com.weldevel_application.Classes.Preference_Class;
import weldevel.bigbyte.com.weldevel_application.Model.TopPlaces;
import weldevel.bigbyte.com.weldevel_application.R;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own listener for panorama changes, map readiness, fused location fixes and
 * Google API client connection events, so all those callbacks read and write the same fields
 * below.
 */
public class Live_Street_View_Activity extends AppCompatActivity implements StreetViewPanorama.OnStreetViewPanoramaChangeListener, OnMapReadyCallback, LocationListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    /**
     * Name of the JSON array in the autocomplete response; the description string of each of its
     * entries becomes one suggestion.
     */
    private static final String TAG_RESULT = "predictions";
    /**
     * Bundle key under which onSaveInstanceState stores the current marker's position.
     */
    private static final String MARKER_POSITION_KEY = "MarkerPosition";
    /**
     * Requested gap between location fixes in milliseconds (10 s); FASTEST_INTERVAL lets fixes
     * arrive as often as every 5 s. The same pair is used by createLocationRequest and by the
     * settings check.
     */
    private static final int INTERVAL = 10000;
    private static final int FASTEST_INTERVAL = 5000;
    /**
     * Start position for the panorama when the activity is created without saved state.
     */
    private static final LatLng SYDNEY = new LatLng(-33.87365, 151.20689);
    /**
     * Request code for the speech recognizer, matched in onActivityResult.
     */
    public static int SPEECH_RESULT = 114;
    @BindView(R.id.nopreview_tv)
    TextView nopreviewTv;
    @BindView(R.id.maxmize_iv)
    ImageView maxmizeIv;
    @BindView(R.id.myloc_iv)
    ImageView mylocIv;
    @BindView(R.id.topPlaces_iv)
    ImageView topPlacesIv;
    @BindView(R.id.autoComplete_tv)
    AutoCompleteTextView autoCompleteTv;
    @BindView(R.id.voice_input_iv)
    ImageView voiceInputIv;
    @BindView(R.id.upper_layout)
    RelativeLayout upperLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    ArrayAdapter<String> adapter;
    Dialog dialog;
    /**
     * Last autocomplete request URL built by updateList.
     */
    String url;
    JSONObject json;
    LocationRequest mLocationRequest;
    String browserKey = "";
    /**
     * A value of 0 in either field counts as no position: updateUI does nothing unless both are
     * non-zero, so a point lying exactly on the equator or the prime meridian never moves the
     * view.
     */
    Double latitude = 0.0, longitude = 0.0;
    GoogleMap map;
    /**
     * Suggestion strings for the current text. onTextChanged replaces the list on every keystroke,
     * updateList's response fills it, and each suggestion row's click handler reads it again when
     * tapped.
     */
    ArrayList<String> names;
    Location mCurrentLocation;
    /**
     * Used only to check whether the GPS provider is enabled.
     */
    LocationManager manager;
    Preference_Class preferences;
    Bundle saveInstance;
    /**
     * Created once in onCreate and reused: showMap puts it into upper_layout with replace, and
     * hideMap removes it.
     */
    SupportMapFragment mapFragment;

    /**
     * True once a GPS fix has been applied to the view. onLocationChanged calls updateUI only
     * while it is false, and setMyLocation resets it so that the next fix moves the view again.
     */
    private boolean isFirstTime;
    private StreetViewPanorama mStreetViewPanorama;
    private Marker mMarker;
    /**
     * Request code for the landmark picker; its result carries an index into getTopPlaces.
     */
    private final int TOP_PLACSE_VAL = 997;
    private GoogleApiClient mGoogleapiclient;


    /**
     * Runs only when the GPS provider is off. It asks Play services whether a high-accuracy
     * request at the same intervals as mLocationRequest can be met. On RESOLUTION_REQUIRED it
     * opens the system dialog with request code 55, and onActivityResult calls this method again
     * whenever that dialog returns anything but RESULT_OK.
     */
    private void displayLocationSettingsRequest(Context context) {
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // A separate client is used for the settings check, independent of mGoogleapiclient
            // and its callbacks. It is disconnected once the check has answered.
            final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API).build();
            googleApiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(INTERVAL);
            locationRequest.setFastestInterval(FASTEST_INTERVAL);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult result) {
                    googleApiClient.disconnect();
                    final Status status = result.getStatus();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            Log.i("TAg", "All location settings are satisfied.");
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            Log.i("TAg", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                            try {
                                // Show the dialog by calling startResolutionForResult(), and check the result
                                // in onActivityResult().
                                status.startResolutionForResult(Live_Street_View_Activity.this, 55);
                            } catch (IntentSender.SendIntentException e) {
                                Log.i("TAg", "PendingIntent unable to execute request.");
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            Log.i("TAg", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                            break;
                    }
                }
            });
        }
    }

    /**
     * Used after a suggestion row is tapped. It closes the keyboard, then 50 ms later geocodes the
     * field text on the main thread, because the Handler is created there. If a place is found it
     * shows the progress bar and calls updateUI, which hides the bar again once the map is ready.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(autoCompleteTv.getWindowToken(), 0);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LatLng latLng = getLatLongFromPlace(autoCompleteTv.getText().toString().trim());
                if (latLng != null) {
                    latitude = latLng.latitude;
                    longitude = latLng.longitude;
                    progressbar.setVisibility(View.VISIBLE);
                    updateUI();
                }
            }
        }, 50);
    }

    /**
     * Order matters here: views are bound before anything touches them, manager is set before
     * displayLocationSettingsRequest reads it, mGoogleapiclient is built so onStart can connect
     * it, and browserKey is loaded before any keystroke can reach updateList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live__street__view);
        ButterKnife.bind(this);
        preferences = new Preference_Class(this);
        FirebaseAnalytics.getInstance(this);
        isFirstTime = false;
        if (!isGooglePlayServicesAvailable()) {
            finish();
        }
        manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            displayLocationSettingsRequest(getApplicationContext());
        }
        mGoogleapiclient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();

        createLocationRequest();
        loadStreetView(savedInstanceState);

        browserKey = getResources().getString(R.string.google_maps_key);
        mapFragment = new SupportMapFragment();
        showMap();

        names = new ArrayList<String>();
        // AutoCompleteTextView treats a threshold of 0 or less as 1, so suggestions appear from
        // the first typed character.
        autoCompleteTv.setThreshold(0);
        autoCompleteTv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke gets a fresh list. Only a response for the current text fills it.
                names = new ArrayList<String>();
                updateList(s.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Gives the keyboard a Done key, which the listener below treats as submitting the search.
        autoCompleteTv.setImeOptions(EditorInfo.IME_ACTION_DONE);
        autoCompleteTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches the Search or Done IME actions, or an Enter key-down from a hardware
                // key; event is null for IME actions, so it is checked before it is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null &&
                                event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Shift+Enter is not consumed and goes on to other listeners.
                    if (event == null || !event.isShiftPressed()) {
                        // the user is done typing.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        // Same delayed lookup as hideSoftInput: the field text is geocoded 50 ms
                        // after the keyboard is hidden, and the view moves only when a place is
                        // found.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LatLng latLng = getLatLongFromPlace(autoCompleteTv.getText().toString().trim());
                                if (latLng != null) {
                                    latitude = latLng.latitude;
                                    longitude = latLng.longitude;
                                    progressbar.setVisibility(View.VISIBLE);
                                    updateUI();
                                }
                            }
                        }, 50);
                        return true; // consume.
                    }
                }
                return false; // pass on to other listeners.
            }
        });

    }

    //handles clicks on the toolbar icons
    @OnClick({R.id.maxmize_iv, R.id.myloc_iv, R.id.topPlaces_iv, R.id.voice_input_iv})
    public void onViewClicked(View view) {
        // Each toolbar icon maps to one action; ids not listed in @OnClick never reach this
        // switch.
        switch (view.getId()) {
            case R.id.maxmize_iv:
                toggleLayout();
                break;
            case R.id.myloc_iv:
                setMyLocation();
                break;
            case R.id.topPlaces_iv:
                showTopPlaces();
                break;
            case R.id.voice_input_iv:
                showVoiceInput();
                break;
        }
    }

    /**
     * The picker reports back through onActivityResult with request code 997, and its data URI
     * holds the chosen index as text.
     */
    private void showTopPlaces() {
        Intent intent = new Intent(this, TopPlaces_Activity.class);
        startActivityForResult(intent, TOP_PLACSE_VAL);

    }

    /**
     * Fixed, ordered list of 14 landmarks. The picker's index is looked up by position, so
     * reordering or inserting entries changes which landmark an index opens. For example, index 3
     * gives the fourth entry, at 23.470032, 120.957332.
     */
    private ArrayList<TopPlaces> getTopPlaces() {
        ArrayList<TopPlaces> topplaces = new ArrayList<TopPlaces>();

        topplaces.add(new TopPlaces(getResources().getString(R.string.eiffel_tower), new LatLng(48.859582, 2.299321)));
        topplaces.add(new TopPlaces(getResources().getString(R.string.fish_hook_bay), new LatLng(-32.023671, 115.450607)));
        topplaces.add(new TopPlaces(getResources().getString(R.string.horse_shoe_bay_cove), new LatLng(30.549617, -98.359296)));
        topplaces.add(new TopPlaces(getResources().getString(R.string.youshan_north_peak), new LatLng(23.470032, 120.957332)));
        topplaces.add(new TopPlaces(getResources().getString(R.string.statue_of_liberty), new LatLng(40.688863, -74.044693)));
        topplaces.add(new TopPlaces(getResources().getString(R.string.taj_mahal), new LatLng(27.174437, 78.042202)));
        topplaces.add(new TopPlaces(getResources().getString(R.string.tower_of_london), new LatLng(51.508887, -0.078705)));
        topplaces.add(new TopPlaces(getResources().getString(R.string.roman_colosseum), new LatLng(41.889962, 12.492078)));
        topplaces.add(new TopPlaces(getResources().getString(R.string.buckingham_palace), new LatLng(51.502168, -0.142023)));
        topplaces.add(new TopPlaces(getResources().getString(R.string.tower_bridge), new LatLng(51.505204, -0.075606)));
        topplaces.add(new TopPlaces(getResources().getString(R.string.great_pyramid_of_giza), new LatLng(29.980379, 31.134161)));
        topplaces.add(new TopPlaces(getResources().getString(R.string.hanging_garden_of_babylon), new LatLng(32.536389, 44.420833)));
        topplaces.add(new TopPlaces(getResources().getString(R.string.mausoleum_at_halicarnassus), new LatLng(37.038205, 27.424222)));
        topplaces.add(new TopPlaces(getResources().getString(R.string.temple_of_artemis), new LatLng(37.948366, 27.363773)));

        return topplaces;
    }

    /**
     * Clears the search text and resets isFirstTime so the next GPS fix moves the view. connect()
     * is asynchronous, so the startLocationUpadates call right after it usually finds the client
     * not yet connected and does nothing; onConnected then requests the updates.
     */
    private void setMyLocation() {
        isFirstTime = false;
        autoCompleteTv.setText("");
        if (mGoogleapiclient != null) {
            if (mGoogleapiclient.isConnected()) {
                startLocationUpadates();
            } else {
                mGoogleapiclient.connect();
                startLocationUpadates();
            }
        }
    }

    /**
     * Location updates stop and the client disconnects before the recognizer opens. If no
     * recognizer exists, the toast appears with updates already stopped. When the activity comes
     * back, onStart reconnects and onConnected requests updates again.
     */
    private void showVoiceInput() {
        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Recognition language is fixed to US English whatever the device locale.
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        try {
            stopLocationUpdates();
            if (mGoogleapiclient.isConnected()) {
                mGoogleapiclient.disconnect();
            }
            startActivityForResult(speechIntent, SPEECH_RESULT);
        } catch (ActivityNotFoundException a) {
            MyToast.showToast("Opps! Your device doesn\u2019t support Speech to Text", getApplicationContext());
        }
    }

    //shows or hides the map container
    private void toggleLayout() {
        // hideMap saves the current position before removing the map, and showMap reads it back,
        // so hiding and showing the map keeps the marker at the same spot.
        if (upperLayout.getVisibility() == View.VISIBLE) {
            hideMap();
            upperLayout.setVisibility(View.GONE);
        } else {
            showMap();
            upperLayout.setVisibility(View.VISIBLE);
        }
    }

    //geocodes the given place name; returns null when the lookup fails
    public LatLng getLatLongFromPlace(String place) {
        try {
            Geocoder geocoder = new Geocoder(getApplicationContext());
            List<Address> addresses = geocoder.getFromLocationName(place, 5);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                return new LatLng(address.getLatitude(), address.getLongitude());
            }
            MyToast.showToast("NO location found", getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.showToast("oops! looking some problem,Try again ", getApplicationContext());
            return null;
        }
        // A null or empty address list ends here with the "NO location found" toast and a null
        // return, which callers treat as "leave the view where it is".
        return null;
    }

    //fetches place suggestions for the autocomplete field
    public void updateList(final String location) {
        String string_url = "";
        try {
            // The text is URL-encoded, so for example "new york" becomes "input=new+york".
            string_url = "input=" + URLEncoder.encode(location, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        String types = "&types=geocode";
        String sensor = "&sensor=true";
        String key = "&key=" + browserKey;
        String output = "https://maps.googleapis.com/maps/api/place/autocomplete/json?";
        // The query carries the encoded input, then the geocode type filter, the sensor flag and
        // browserKey as the key parameter.
        url = output + string_url + types + sensor + key;

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // A response for text that has since changed is dropped.
                        if (!location.equals(autoCompleteTv.getText().toString())) return;
                        try {
                            // Each description is appended to names, the list onTextChanged
                            // created for this same text.
                            JSONArray ja = response.getJSONArray(TAG_RESULT);

                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = ja.getJSONObject(i);
                                String data = jo.getString("description");
                                Log.d("description", data);
                                names.add(data);
                            }

                            // The adapter wraps the names list itself, draws rows in black, and
                            // gives each row a click handler. Setting the field text from that
                            // handler fires onTextChanged again, which starts another updateList
                            // for the chosen text before hideSoftInput geocodes it.
                            adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, names) {
                                @Override
                                public View getView(final int position, View convertView,
                                                    ViewGroup parent) {
                                    View view = super.getView(position, convertView, parent);
                                    TextView textView = view.findViewById(android.R.id.text1);
                                    textView.setTextColor(Color.BLACK);
                                    textView.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            // names may already be a newer, empty list for later
                                            // text; in that case the field text is left unchanged.
                                            if (names.size() > 0) {
                                                autoCompleteTv.setText(names.get(position));
                                            }
                                            hideSoftInput();
                                            autoCompleteTv.clearFocus();

                                        }
                                    });
                                    return view;
                                }
                            };
                            autoCompleteTv.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }
                    }

                }, new Response.ErrorListener() {

            // Network errors are ignored, and the field keeps whatever adapter it had.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "jsonreq");
    }

    //load the street view panorama, starting at the default position
    private void loadStreetView(Bundle savedInstanceState) {
        // Get StreetViewPanorama Fragment
        SupportStreetViewPanoramaFragment streetViewPanoramaFragment =
                (SupportStreetViewPanoramaFragment)
                        getSupportFragmentManager().findFragmentById(R.id.streetViewpanorama);
        // The panorama arrives asynchronously. Until onStreetViewPanoramaReady runs,
        // mStreetViewPanorama stays null and updateUI moves only the map.
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(
                new OnStreetViewPanoramaReadyCallback() {
                    @Override
                    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
                        mStreetViewPanorama = panorama;
                        // Only need to set the listener if you need to be notified
                        // when the user navigates to a new location.
                        mStreetViewPanorama.setOnStreetViewPanoramaChangeListener(
                                Live_Street_View_Activity.this);
                        if (savedInstanceState == null) {
                            // Only need to set the position once as the user will navigate
                            // to other locations by clicking on the labels or arrows.
                            mStreetViewPanorama.setPosition(SYDNEY);
                        }
                    }
                });
    }

    //function to show the map
    private void showMap() {
        // replace keeps a single map in upper_layout even if showMap runs twice. A position saved
        // by hideMap is copied into latitude and longitude and the keys are then blanked, so it is
        // applied only once; getMapAsync leads to onMapReady and updateUI at that position.
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.upper_layout, mapFragment, "mapFragment");
        tx.commit();
        // Both keys must be non-empty. For example, hideMap at 51.508887, -0.078705 stores
        // "51.508887" and "-0.078705", which parse back here to the same numbers.
        if ((!preferences.retrieveDate("lat").equals(""))
                && (!preferences.retrieveDate("lon").equals(""))) {
            latitude = Double.parseDouble(preferences.retrieveDate("lat"));
            longitude = Double.parseDouble(preferences.retrieveDate("lon"));
            preferences.saveDate("lat", "");
            preferences.saveDate("lon", "");
        }
        mapFragment.getMapAsync(Live_Street_View_Activity.this);
    }

    //function to hides the shown map
    private void hideMap() {
        // The doubles are stored as strings by concatenation. Even 0.0 is saved, as "0.0"; it
        // parses back to 0 in showMap, and updateUI then ignores it.
        preferences.saveDate("lat", latitude + "");
        preferences.saveDate("lon", longitude + "");
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.remove(mapFragment);
        tx.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null location means the panorama could not be shown at the requested spot, so the
     * no-preview text is shown over it.
     */
    @Override
    public void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) {
        if (location != null) {
            nopreviewTv.setVisibility(View.GONE);
        } else {
            nopreviewTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Store the position of the added marker
        if (mMarker != null) {
            outState.putParcelable(MARKER_POSITION_KEY, mMarker.getPosition());
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // This callback runs again after every showMap, because showMap calls getMapAsync each
        // time; that is how a restored position reaches the map.
        this.map = googleMap;
        //when map is loaded
        updateUI();
    }

    // returns false and shows an error dialog when google play services are not available
    private boolean isGooglePlayServicesAvailable() {
        // On failure the Play services error dialog is shown with request code 0, and onCreate
        // finishes the activity.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
            return false;
        }
        return true;
    }


    // Replace the marker and move the panorama and camera to the current lat and lng
    private void updateUI() {
        // Needs the map and both coordinates non-zero; otherwise nothing happens and the progress
        // bar stays as it is.
        if (latitude != 0 && longitude != 0 && map != null) {
            if (mMarker != null) {
                // Removing the previous marker keeps at most one marker on the map.
                mMarker.remove();
            }
            // The panorama may not be delivered yet; the map still moves.
            if (mStreetViewPanorama != null) {
                mStreetViewPanorama.setPosition(new LatLng(latitude, longitude));
            }
            mMarker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .title("My Current Location"));

            // Zoom 17 is street level, matching the panorama below.
            map.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(new LatLng(latitude, longitude), 17f));
            // Stopping updates here means a GPS fix moves the view only once. Updates are
            // requested again by setMyLocation or by onConnected and onResume, but later fixes
            // leave the view alone until isFirstTime is reset.
            stopLocationUpdates();
            progressbar.setVisibility(View.GONE);
        }
    }


    //Method to initialize default location settings
    protected void createLocationRequest() {
        // Must be set before startLocationUpadates passes it on; onCreate builds it before the
        // client can connect.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    //method to start listening to the user current location updates
    protected void startLocationUpadates() {
        // Returns without requesting updates when neither fine nor coarse location permission is
        // granted.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission
                        .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (mGoogleapiclient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleapiclient, mLocationRequest, this);
        }
    }

    //method to stop the location updates
    protected void stopLocationUpdates() {
        // Removing updates needs a connected client; when the client is disconnected this does
        // nothing.
        if (mGoogleapiclient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleapiclient, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first launch the connect from onStart is usually still pending here, so
        // onConnected makes the first request.
        if (mGoogleapiclient.isConnected()) {
            startLocationUpadates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause always runs before onStop, so updates are removed before onStop disconnects the
        // client.
        stopLocationUpdates();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleapiclient != null) {
            // Connection completes asynchronously in onConnected.
            mGoogleapiclient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleapiclient.isConnected())
            mGoogleapiclient.disconnect();
    }

    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
        // Every fix overwrites latitude and longitude, even after the first one moved the view, so
        // hideMap may later save the latest fix rather than the shown position.
        latitude = mCurrentLocation.getLatitude();
        longitude = mCurrentLocation.getLongitude();
        if (!isFirstTime) {
            updateUI();
            isFirstTime = true;
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Every successful connection, including reconnects after onStop or showVoiceInput,
        // requests updates again.
        startLocationUpadates();
    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Handles three results: speech text, the landmark index, and the location settings dialog
     * with code 55.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SPEECH_RESULT) {
            if (resultCode == RESULT_OK && null != data) {
                // The recognizer lists its results with the best match first, and only that one is
                // geocoded.
                ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                LatLng latLng = getLatLongFromPlace(text.get(0));
                if (latLng != null) {
                    latitude = latLng.latitude;
                    longitude = latLng.longitude;
                    // Setting the text fires the TextWatcher, so a suggestions request for the
                    // spoken text goes out as well.
                    autoCompleteTv.setText(text.get(0));
                    autoCompleteTv.clearFocus();
                    updateUI();
                }
            }
        } else if (requestCode == TOP_PLACSE_VAL && resultCode == RESULT_OK) {
            // The picker's data URI is parsed as an integer index; for example "0" selects the
            // first landmark.
            setlocation(Integer.parseInt(data.getData().toString()));
        }

        // Checked separately from the branches above: if the user declines the location settings
        // dialog, the request is shown again.
        if (requestCode == 55 && resultCode != RESULT_OK) {
            displayLocationSettingsRequest(this);
        }

    }

    /**
     * index must lie between 0 and 13 for the 14-entry list; any other value throws from get.
     */
    public void setlocation(int index) {
        ArrayList<TopPlaces> topplaces = getTopPlaces();
        if (topplaces != null && topplaces.size() > 0) {
            if (dialog != null) {
                // Closes any dialog still open before the view moves to the landmark.
                dialog.dismiss();
            }
            latitude = topplaces.get(index).getLatLng().latitude;
            longitude = topplaces.get(index).getLatLng().longitude;
            updateUI();
        }
    }

}
