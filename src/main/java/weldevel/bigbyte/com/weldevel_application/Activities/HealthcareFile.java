/*
 * Requests high-accuracy fused location updates while the Google API client is connected, and
 * redraws one marker at each fix. onStart connects the client, and onConnected or onResume starts
 * updates. onPause removes them and onStop disconnects. Each fix is stored in mCurrentLocation and
 * passed to updateUI, which draws only when mMap has been set by onMapReady. Both a fix and a
 * missing fix are reported in a toast.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.INTERNET;

public class HealthcareFile extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, LocationListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    private static int All = 1;
    private static final int FASTEST_INTERVAL = 5000;
    private static final int INTERVAL = 1000 * 10;
    private GoogleApiClient mGoogleapiclient;
    LocationRequest mLocationRequest = null;
    Location mCurrentLocation = null;
    ProgressDialog dialog;

    TextView navHeader_tv;
    LayoutInflater layoutInflater;
    String permissions[] = {ACCESS_COARSE_LOCATION, INTERNET, ACCESS_FINE_LOCATION, INTERNET};
    private GoogleMap mMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics.getInstance(this);
        if (!isGooglePlayServicesAvailable()) {
            finish();
        }
        // The client is connected in onStart, not here, so updates start from onConnected.
        mGoogleapiclient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        createLocationRequest();

        // This runs before any fix arrives, so it always takes the empty-location branch.
        updateUI();
    }

    /**
     * Returns true only on SUCCESS. Otherwise it shows the error dialog for the status, and
     * onCreate calls finish(), which does not stop the setup that follows it.
     */
    private boolean isGooglePlayServicesAvailable() {

        final int Status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (Status == ConnectionResult.SUCCESS) {
            return true;
        } else {
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(Status, this, 0);
            dialog.show();
            return false;
        }
    }

    /**
     * The marker from the previous fix, removed before the next one is added.
     */
    private Marker marker;

    /**
     * Touches the map only once a fix exists and the map is ready. The previous marker is removed
     * first, so only one marker is ever shown. Zoom 17 frames a few streets around it.
     */
    private void updateUI() {

        if (mCurrentLocation != null) {
            if (mMap != null) {
                if (marker != null) {
                    marker.remove();
                }
                marker = mMap.addMarker(new MarkerOptions().position(new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude())).title("My Current Location"));
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()), 17));
            }
            // Only the latitude is shown, turned into text by concatenating it with "".
            Toast.makeText(getApplicationContext(), mCurrentLocation.getLatitude() + "", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "empty location", Toast.LENGTH_SHORT).show();
        }

    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Does not check the connection itself. Callers must ensure it, as onConnected and the check
     * in onResume do.
     */
    protected void startLocationUpadates() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleapiclient, mLocationRequest, this);
    }

    protected void stopLocationUpdates() {
        // Skipped while the client is not connected, for example when leaving before onStart's
        // connect has finished.
        if (mGoogleapiclient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleapiclient, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the client is usually still connecting, and onConnected starts
        // updates instead. Later resumes restart the updates that onPause removed.
        if (mGoogleapiclient.isConnected()) {
            startLocationUpadates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleapiclient != null) {
            // Reconnects on each start. Once the connection completes, onConnected requests
            // updates.
            mGoogleapiclient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onPause has already removed the updates, so only the connection is closed here.
        if (mGoogleapiclient.isConnected()) {
            mGoogleapiclient.disconnect();
        }
    }


    /**
     * Keeps a reference to the map once it is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
    }


    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
        // Each fix moves the marker and camera to the new position.
        updateUI();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        startLocationUpadates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false leaves the item unselected.
        return false;
    }
}
