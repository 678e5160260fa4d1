/*
 * Checks that nine runtime permissions are granted and then decides where to send the user: the
 * login screen, or the main screen after a server check of a stored phone number. An interstitial
 * ad is shown first when one is loaded. In this file the permission check starts only from the
 * enable button, and once everything is granted, setupInterstitial and then
 * setupOncreateFunctionliaty run. The flags isfirstRun, navigateToLogin and isSuccessful record
 * which screen should open once the ad is closed, and the ad's close listener reads them. The
 * stored preferences "firstRun" and "number" drive the choice of route.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class Permission_Activityy extends AppCompatActivity {
    /**
     * Set by onRequestPermissionsResult. It starts as true.
     */
    boolean allPermsGranted=true;
    @BindView(R.id.enable_btn)
    ImageView enableBtn;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    InterstitialAd mInterstitialAd;
    /**
     * Set before or after showing the ad, and read and reset by onAdClosed to choose the next
     * screen.
     */
    boolean isfirstRun;
    boolean isSuccessful;
    boolean navigateToLogin;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityy_permission);
        ButterKnife.bind(this);
        // Hidden until validate_user starts a request.
        progressbar.setVisibility(View.GONE);

        FirebaseAnalytics.getInstance(this);

    }

    /**
     * Must run after setupInterstitial, because it reads mInterstitialAd. "firstRun" defaults to
     * true when the key is absent, so the first call after install takes the first branch.
     */
    private void setupOncreateFunctionliaty() {


        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // On first run, go to login (after the interstitial if one is ready)
        if (preferences.getBoolean("firstRun", true)) {


            // Set before the ad is shown, so onAdClosed opens login and finishes this activity.
            isfirstRun= true;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

            } else {

                Intent intent =new Intent(Permission_Activityy.this,Login_Activity.class);
                startActivity(intent);
            }
            // Cleared whether or not the ad was shown, so later calls skip this branch.
            editor = preferences.edit();
            editor.putBoolean("firstRun", false);
            editor.apply();


            return;
        }



        else if (preferences.contains("number"))
        {
            // The key exists but holds an empty string, so the user goes to login.
            if (preferences.getString("number","").equals("")){
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    navigateToLogin=true;

                } else {

                    Intent intent1 =new Intent(Permission_Activityy.this,Login_Activity.class);
                    startActivity(intent1);
                }

            }
            else {
                // A non-empty stored number is checked against the server.
                validate_user(preferences.getString("number",""));
            }

        }
        else {

            // No number is stored, so the user goes straight to login and no ad is shown.
            Intent intent1 =new Intent(Permission_Activityy.this,Login_Activity.class);
            startActivity(intent1);
        }
    }


    /**
     * Ad loading is asynchronous, so isLoaded checks made right after this call may still be
     * false, and in that case the user is moved on without an ad.
     */
    private void setupInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstatial_id));

        requestNewInterstitial();
        // Checks the flags in a fixed order: isfirstRun, then navigateToLogin, then isSuccessful,
        // and otherwise login. Each flag is reset before navigating so a later close does not
        // repeat that route.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Loads a fresh ad so the next show call has one ready.
                requestNewInterstitial();
                if(isfirstRun)
                {
                    isfirstRun=false;
                    Intent intent =new Intent(Permission_Activityy.this,Login_Activity.class);
                    startActivity(intent);
                    // The first-run route is the only one in this listener that finishes this
                    // activity.
                    finish();
                }
                else if(navigateToLogin)
                {
                    navigateToLogin=false;
                    Intent intent =new Intent(Permission_Activityy.this,Login_Activity.class);
                    startActivity(intent);
                }
                else if(isSuccessful)
                {
                    isSuccessful=false;
                    Intent intent =new Intent(Permission_Activityy.this,MainActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Intent intent =new Intent(Permission_Activityy.this,Login_Activity.class);
                    startActivity(intent);
                }



            }
        });

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Posts the number as the form field contactNo to the URL from a string resource, and shows
     * the progress bar while the request runs.
     */
    private void validate_user(final String contactNo) {
        progressbar.setVisibility(View.VISIBLE);
        String validate_user=getResources().getString(R.string.validate_user);
        StringRequest insert_obj_req=new StringRequest(
                Request.Method.POST,
                validate_user,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressbar.setVisibility(View.GONE);
                        // The body is trimmed and lowercased before the comparison, so " 1\n"
                        // counts as success and "true" does not.
                        if (response.trim().toLowerCase().equals("1")) {
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                                // Read later by onAdClosed to open the main screen.
                                isSuccessful=true;

                            } else {

                                Intent intent =new Intent(Permission_Activityy.this,MainActivity.class);
                                startActivity(intent);
                            }
                        }
                        else
                        {
                            // No flag is set here, so onAdClosed falls through to its final branch
                            // and opens login.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();

                            } else {

                                Intent intent =new Intent(Permission_Activityy.this,Login_Activity.class);
                                startActivity(intent);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A network failure, or a timeout after the retry, shows the dialog, and
                        // its OK button finishes the activity.
                        showErrorDialog();
                        progressbar.setVisibility(View.GONE);

                    }
                })
        {
            @Override
            protected Map<String, String> getParams(){

                Map<String, String> params=new HashMap<String, String>();
                params.put("contactNo",contactNo);
                return params;
            }
        };
        // Timeout of 10 s with one retry and a backoff multiplier of 1. The retry's timeout grows
        // to 10 s + 10 s = 20 s, so the error listener can take about 30 s to fire.
        int socketTimeout = 10000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        insert_obj_req.setRetryPolicy(policy);
        // Queued through the app-wide AppController singleton under the tag "insert_obj_req".
        AppController.getInstance().addToRequestQueue(insert_obj_req, "insert_obj_req");

    }
    private void showErrorDialog(){
        AlertDialog.Builder warning_dialog=new AlertDialog.Builder(this);
        warning_dialog.setTitle(getResources().getString(R.string.warning));
        warning_dialog.setMessage(getResources().getString(R.string.error_msg));
        warning_dialog.setPositiveButton("OK",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        warning_dialog.show();
    }

    /**
     * Setup runs only when all nine permissions are granted. If any is missing, all nine are
     * requested with code 8, and the answer arrives in onRequestPermissionsResult.
     */
    private void requestPermissions() {
        //checking permissions
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.PROCESS_OUTGOING_CALLS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

            setupInterstitial();
            setupOncreateFunctionliaty();
        } else {
            ActivityCompat.requestPermissions(Permission_Activityy.this,
                    new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS,
                            Manifest.permission.RECORD_AUDIO},
                    8);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 8 matches the request made in requestPermissions.
        if (requestCode == 8) {
            // At the first denied entry it requests again and stops the loop, leaving
            // allPermsGranted false so setup is skipped. An empty result array leaves the flag at
            // its previous value.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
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

    /**
     * Starts the permission flow.
     */
    @OnClick(R.id.enable_btn)
    public void onViewClicked() {
        requestPermissions();
    }
}
