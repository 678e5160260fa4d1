/*
 * Home screen that sends each menu tap to a feature screen, showing a full-screen interstitial ad
 * first when one is ready. onCreate binds the views, requests call-log, contacts and location
 * permissions when any is missing, loads a banner and starts loading the interstitial.
 * onViewClicked stores the chosen destination as an index in the static activity field, logs a
 * select-content analytics event for six of the seven buttons, and then either shows the loaded ad
 * or opens the screen at once. The ad listener's onAdClosed reads that index to finish the
 * navigation, so the index must be set before show() is called.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import weldevel.bigbyte.com.weldevel_application.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity {

    /**
     * A single interstitial is reused for every button. It is reloaded after each close and after
     * each tap that finds it not ready.
     */
    InterstitialAd mInterstitialAd;
    Intent intent;

    /**
     * Destination index shared between onViewClicked and onAdClosed: 0 mobile locator, 1 voice, 2
     * GPS, 3 street view, 4 nearby places, 5 promotion, 6 user search. Because it is static, every
     * instance of this activity shares one value, and values outside 0 to 6 make onAdClosed open
     * nothing.
     */
    static int activity;
    @BindView(R.id.gif_iv)
    GifImageView gifIv;
    @BindView(R.id.mobile_number_locator_btn)
    ImageView mobileNumberLocatorBtn;
    @BindView(R.id.voice_navigation_btn)
    ImageView voiceNavigationBtn;
    @BindView(R.id.gps_navigation_btn)
    ImageView gpsNavigationBtn;
    @BindView(R.id.live_streetview_btn)
    ImageView liveStreetviewBtn;
    @BindView(R.id.places_around_me_btn)
    ImageView placesAroundMeBtn;
    @BindView(R.id.app_hub_btn)
    ImageView appHubBtn;
    @BindView(R.id.locate_your_friend_tv)
    TextView locateYourFriendTv;

    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView so the annotated fields and the click handler can
        // find their views in the inflated layout.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Ask for any of the required permissions that are still missing
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // All four permissions are requested together even if only one is missing. The request
            // code is the constant from Login_Activity, so any result callback has to match on
            // that value.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_CALL_LOG, android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, Login_Activity.PERMISSIONS);
        }

        AdView mAdView = findViewById(R.id.banner_ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The ad unit id comes from a string resource and must be set before the first loadAd in
        // requestNewInterstitial.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstatial_id));
        requestNewInterstitial();


        // Only the close event is handled. When the user dismisses the ad, the next ad is
        // requested first and then the destination stored in activity is opened.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                requestNewInterstitial();

                // Continue to the screen that was chosen before the ad was shown
                switch (activity) {
                    case 0:
                        startActivity(new Intent(MainActivity.this, Mobile_Number_Locator_Activity.class));
                        break;
                    case 1:

                        startActivity(new Intent(MainActivity.this, Voice_Navigation_Activity.class));

                        break;
                    case 2:

                        startActivity(new Intent(MainActivity.this, GPS_Navigation_Activity.class));

                        break;
                    case 3:

                        startActivity(new Intent(MainActivity.this, Live_Street_View_Activity.class));
                        break;
                    case 4:


                        startActivity(new Intent(MainActivity.this, Near_By_Places_Activity.class));


                        break;

                    case 5:

                        requestNewInterstitial();
                    intent = new Intent(MainActivity.this , PromotionActivity.class);
                    startActivity(intent);

                        break;

                    case 6:

                        startActivity(new Intent(MainActivity.this, SearchUser_Activity.class));
                        break;
                    default:
                        break;
                }
            }
        });


    }
    /**
     * Builds a default request and starts loading it into the single interstitial. isLoaded stays
     * false until the load completes, so taps made in between take the direct path.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }

    @OnClick({R.id.locate_your_friend_tv, R.id.mobile_number_locator_btn, R.id.app_hub_btn, R.id.live_streetview_btn, R.id.places_around_me_btn, R.id.gps_navigation_btn, R.id.voice_navigation_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.locate_your_friend_tv:

                activity = 6;

                Bundle bundle = new Bundle();
                // The three parameters identify the tapped button in the select-content event.
                // Each branch supplies its own item id, name and content type.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "LOCATE FRIEND");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "LOCATE YOUR FRIEND");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "LOCATE YOUR FRIEND BUTTON");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                // isLoaded is false while a load is still in progress and after the ad has been
                // shown, so in both cases the tap navigates directly.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                }
                else{
                    requestNewInterstitial();
                    startActivity(new Intent(MainActivity.this, SearchUser_Activity.class));

                }

                break;
            case R.id.mobile_number_locator_btn:


                activity = 0;
                Bundle bundle2 = new Bundle();
                bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, "MOBILE_LOCATOR");
                bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, "MOBILE NUMBER LOCATOR");
                bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "BUTTON");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);


                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    requestNewInterstitial();
                    intent = new Intent(MainActivity.this, Mobile_Number_Locator_Activity.class);
                    startActivity(intent);
                }


                break;
            case R.id.app_hub_btn:

                // The app hub branch logs no analytics event before choosing between the ad and
                // PromotionActivity.
                activity = 5;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else{
                    requestNewInterstitial();
                    intent = new Intent(MainActivity.this , PromotionActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.live_streetview_btn:

                activity = 3;

                Bundle bundle3 = new Bundle();
                bundle3.putString(FirebaseAnalytics.Param.ITEM_ID, "LIVE STREET");
                bundle3.putString(FirebaseAnalytics.Param.ITEM_NAME, "LIVE STREET VIEW");
                bundle3.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "LIVE STREET VIEW BUTTON");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle3);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    requestNewInterstitial();
                    intent = new Intent(MainActivity.this, Live_Street_View_Activity.class);
                    startActivity(intent);
                }


                break;
            case R.id.places_around_me_btn:

                activity = 4;

                Bundle bundle4 = new Bundle();
                bundle4.putString(FirebaseAnalytics.Param.ITEM_ID, "NEARBY");
                bundle4.putString(FirebaseAnalytics.Param.ITEM_NAME, "PLACES AROUND ME");
                bundle4.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "PLACES AROUND ME BUTTON");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle4);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    requestNewInterstitial();
                    intent = new Intent(MainActivity.this, Near_By_Places_Activity.class);
                    startActivity(intent);

                }
                break;
            case R.id.gps_navigation_btn:

                activity = 2;


                Bundle bundle5 = new Bundle();
                bundle5.putString(FirebaseAnalytics.Param.ITEM_ID, "GPS");
                bundle5.putString(FirebaseAnalytics.Param.ITEM_NAME, "GPS NAVIGATION");
                bundle5.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "GPS NAVIGATION BUTTON");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle5);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    requestNewInterstitial();
                    intent = new Intent(MainActivity.this, GPS_Navigation_Activity.class);
                    startActivity(intent);

                }

                break;
            case R.id.voice_navigation_btn:

                Bundle bundle6= new Bundle();
                bundle6.putString(FirebaseAnalytics.Param.ITEM_ID, "VOICE");
                bundle6.putString(FirebaseAnalytics.Param.ITEM_NAME, "VOICE NAVIAGATION");
                bundle6.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "VOICE NAVIGATION BUTTON");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle6);

                // Here the index is set after logging rather than before. It only has to be in
                // place before show() is called.
                activity = 1;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    requestNewInterstitial();
                    intent = new Intent(MainActivity.this, Voice_Navigation_Activity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Back does not just close this screen: it finishes this activity and opens
        // PromotionActivity in its place.
        finish();
        startActivity(new Intent(MainActivity.this, PromotionActivity.class));
    }
}
