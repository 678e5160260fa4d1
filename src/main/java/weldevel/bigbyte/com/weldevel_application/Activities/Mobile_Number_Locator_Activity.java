/*
 * Hub for the phone-number features: user search, call log, call blocker, contacts list and
 * settings. Each of the first four buttons stores a destination index in the static activity
 * field, then either shows the loaded interstitial or opens the screen straight away. onAdClosed
 * reads the index to open the same screen once the ad is dismissed. The settings button skips the
 * ad entirely. The call-log and contacts paths open the same list screen and differ only in the
 * sender extra.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import weldevel.bigbyte.com.weldevel_application.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Mobile_Number_Locator_Activity extends AppCompatActivity {


    InterstitialAd mInterstitialAd;
    Intent intent;

    /**
     * Index read by onAdClosed: 0 search, 1 call log, 2 call blocker, 3 contacts. It is separate
     * from MainActivity's field of the same name, and the settings button never changes it.
     */
    static int activity;

    @BindView(R.id.search_btn)
    ImageView searchBtn;
    @BindView(R.id.call_logs_btn)
    ImageView callLogsBtn;
    @BindView(R.id.call_block_btn)
    ImageView callBlockBtn;
    @BindView(R.id.contacts_btn)
    ImageView contactsBtn;

    @BindView(R.id.settings_btn)
    ImageView settingsBtn;
    AdView bannerad_bottom,bannerad_top;
    public  static int READ_CALL_LOG = 123;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile__number__locator);
        ButterKnife.bind(this);


        FirebaseAnalytics.getInstance(this);

        bannerad_bottom = findViewById(R.id.banner_ad_bottom);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerad_bottom.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstatial_id));
        // The ad unit id must be set before this first load. It uses the same id resource as
        // MainActivity.
        requestNewInterstitial();


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The next ad is requested before navigating so it may be ready when the user
                // returns and taps again.
                requestNewInterstitial();


                // Continue to the screen that was chosen before the ad was shown
                switch (activity) {
                    case 0:

                        startActivity(new Intent(Mobile_Number_Locator_Activity.this, SearchUser_Activity.class));
                        break;
                    case 1:

                        intent = new Intent(Mobile_Number_Locator_Activity.this, Caller_List_Activity.class);
                        // The sender extra is the only difference from case 3. Both values must
                        // match the ones used in onViewClicked so that the ad path and the direct
                        // path open the same list.
                        intent.putExtra("sender", "call_log");
                        startActivity(intent);
                        break;
                    case 2:

                        intent = new Intent(Mobile_Number_Locator_Activity.this, CallBlocker_Activity.class);
                        startActivity(intent);
                        break;
                    case 3:

                        intent = new Intent(Mobile_Number_Locator_Activity.this, Caller_List_Activity.class);
                        intent.putExtra("sender", "contacts");
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
            }
        });


    }


    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }


    @OnClick({R.id.search_btn, R.id.call_logs_btn, R.id.call_block_btn, R.id.contacts_btn, R.id.settings_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_btn:


                activity = 0;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    requestNewInterstitial();
                    startActivity(new Intent(Mobile_Number_Locator_Activity.this, SearchUser_Activity.class));

                }


                break;
            case R.id.call_logs_btn:


                activity = 1;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    requestNewInterstitial();

                    intent = new Intent(Mobile_Number_Locator_Activity.this, Caller_List_Activity.class);
                    intent.putExtra("sender", "call_log");
                    startActivity(intent);
                }


                break;
            case R.id.call_block_btn:


                activity = 2;


                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    requestNewInterstitial();
                    intent = new Intent(Mobile_Number_Locator_Activity.this, CallBlocker_Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.contacts_btn:

                activity = 3;

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    requestNewInterstitial();
                    intent = new Intent(Mobile_Number_Locator_Activity.this, Caller_List_Activity.class);
                    intent.putExtra("sender", "contacts");
                    startActivity(intent);

                }

                break;
            case R.id.settings_btn:
                // Settings leaves activity unchanged and never shows the interstitial.
                startActivity(new Intent(Mobile_Number_Locator_Activity.this, Settings_Mobile_Number_Locator.class));
                break;
        }
    }
}
