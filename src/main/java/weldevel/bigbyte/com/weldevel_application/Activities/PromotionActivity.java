package weldevel.bigbyte.com.weldevel_application.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import weldevel.bigbyte.com.weldevel_application.Classes.MyToast;
import weldevel.bigbyte.com.weldevel_application.R;

/**
 * App hub: links the store page of the weather app that the GPS menu also opens, and a button
 * that closes this screen.
 */
public class PromotionActivity extends AppCompatActivity {

    /** Same store page as GPS_Navigation_Activity's weather entry. */
    static final String WEATHER_APP_URL = "https://play.google.com/store/apps/details?id=com.weather.forecast.climate.rainy.sunny.cloudy";

    @BindView(R.id.weather_app_btn)
    Button weatherAppBtn;
    @BindView(R.id.close_btn)
    Button closeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.weather_app_btn, R.id.close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weather_app_btn:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WEATHER_APP_URL)));
                } catch (Exception e) {
                    // No browser or store app handles the link.
                    MyToast.showToast("No app can open the store page", getApplicationContext());
                }
                break;
            case R.id.close_btn:
                finish();
                break;
        }
    }
}
