/*
 * Keeps the splash screen up for four seconds, then checks nine runtime permissions and either
 * opens Permission_Activityy or decides where to send the user. Routing reads the default
 * SharedPreferences: a first run goes to Login_Activity, a stored non-empty 'number' is validated
 * against a server, and anything else goes to Login_Activity. An interstitial ad may be shown
 * before each move, and the flags isfirstRun, navigateToLogin and isSuccessful record the pending
 * destination so the ad's close listener can open it. setupInterstitial must run before the
 * routing method, because that method reads mInterstitialAd.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldevel.bigbyte.com.weldevel_application.Classes.AppController;
import weldevel.bigbyte.com.weldevel_application.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

public class Splash_Activity extends AppCompatActivity {


    SharedPreferences preference;
    SharedPreferences.Editor editor;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Each of these three flags is set when an ad is shown and cleared by onAdClosed when it acts
     * on it. With none set, closing the ad leads to Login_Activity.
     */
    boolean isfirstRun;
    boolean isSuccessful;
    boolean navigateToLogin;
    InterstitialAd mInterstitialAd;

    /**
     * Starts true, so an empty grant-result array leaves the setup path enabled in
     * onRequestPermissionsResult.
     */
    boolean allPermsGranted = true;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // The permission check starts 4000 ms (4 s) after creation, so the splash layout stays on
        // screen at least that long. Leaving the splash before then cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                requestPermissions();
            }
        }, 4000);


    }

    @Override
    protected void onDestroy() {
        // Passing null clears every pending runnable and message on this handler, not only the
        // delayed permission check.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setupOncreateFunctionliaty() {


        preference = PreferenceManager.getDefaultSharedPreferences(this);

        // A missing key reads as true, so a fresh install takes this branch once. The flag is then
        // written false, so later launches go to the 'number' checks.
        boolean isfirstTime = preference.getBoolean("firstRun", true);
        if (isfirstTime) {
            isfirstRun = true;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }else

                startActivity(new Intent(this, Login_Activity.class));



            // apply writes to disk asynchronously, but the in-memory preferences already return
            // false to later reads in this process.
            editor = preference.edit();
            editor.putBoolean("firstRun", false);
            editor.apply();

        } else if (preference.contains("number")) {
            // A key that is present but empty leads to login; a non-empty value such as
            // '+15550100' is checked by the server.
            if (preference.getString("number", "").equals("")) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    navigateToLogin = true;
                }else
                    startActivity(new Intent(this, Login_Activity.class));
            } else
                validate_user(preference.getString("number", ""));

        } else

            startActivity(new Intent(this, Login_Activity.class));
    }

    private void setupInterstitial() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstatial_id));
        requestNewInterstitial();

        // Each close first loads a fresh ad, then goes to the destination of the first flag that
        // is set, checked in the order isfirstRun, navigateToLogin, isSuccessful. Only the
        // first-run path finishes the splash.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                requestNewInterstitial();
                if (isfirstRun) {
                    isfirstRun = false;
                    Intent i = new Intent(Splash_Activity.this, Login_Activity.class);
                    startActivity(i);
                    finish();

                } else if (navigateToLogin) {
                    navigateToLogin = false;
                    startActivity(new Intent(Splash_Activity.this, Login_Activity.class));
                } else if (isSuccessful) {
                    isSuccessful = false;
                    startActivity(new Intent(Splash_Activity.this, MainActivity.class));
                } else
                    startActivity(new Intent(Splash_Activity.this, Login_Activity.class));
            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    private void validate_user(final String contactNo) {
        progressbar.setVisibility(View.VISIBLE);
        String url = getResources().getString(R.string.validate_user);

        StringRequest objReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {

                progressbar.setVisibility(View.GONE);
                // Only the body '1', after trimming and lowercasing, counts as a known user; any
                // other text sends the user to login. When the ad is shown for a rejected number
                // no flag is set, so onAdClosed falls through to its final Login_Activity branch.
                if (s.trim().toLowerCase().equals("1")) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        isSuccessful = true;
                    } else
                        startActivity(new Intent(Splash_Activity.this, MainActivity.class));
                } else {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();

                    } else
                        startActivity(new Intent(Splash_Activity.this, Login_Activity.class));
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // On a network error or timeout, the user gets a dialog whose OK button closes the
                // splash instead of moving on to any screen.
                showErrorDialog();
                progressbar.setVisibility(View.GONE);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("contactNo", contactNo);
                return params;
            }
        };
        // Sets a 10000 ms initial timeout, one retry and a multiplier of 1.0. Volley adds timeout
        // times multiplier before retrying, so the retry waits 20000 ms and an unreachable server
        // reports an error after about 30 s.
        objReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(objReq,
                "objreq");

    }

    private void showErrorDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Splash_Activity.this);

        builder.setTitle(getResources().getString(R.string.warning));
        builder.setMessage(getResources().getString(R.string.error_msg));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.show();
    }

    private void requestPermissions() {

        // All nine permissions must already be granted. If any one is missing, the user is sent to
        // Permission_Activityy, and this activity stays open behind it.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.PROCESS_OUTGOING_CALLS)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            setupInterstitial();

            setupOncreateFunctionliaty();
        } else {

            Intent intent = new Intent(this, Permission_Activityy.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results for request code 8 are handled; other codes are ignored here.
        if (requestCode == 8) {
            // The first denied result sets the flag false, reruns the permission check and stops
            // the loop, so the setup below is skipped instead of running twice. For example,
            // {GRANTED, DENIED} gives true, then false and exit. An empty array leaves the flag as
            // it was.
            for (int results : grantResults) {
                if (results != PackageManager.PERMISSION_GRANTED) {
                    allPermsGranted = false;
                    requestPermissions();
                    break;
                } else {

                    allPermsGranted = true;
                }

            }

            if (allPermsGranted) {
                setupInterstitial();
                setupOncreateFunctionliaty();
            }
        }
    }
}
