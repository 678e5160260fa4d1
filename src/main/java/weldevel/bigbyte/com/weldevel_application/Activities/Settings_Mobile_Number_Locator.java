/*
 * Inflates the settings layout and binds it. A tap on the licences text starts License_Activity on
 * top, and this screen stays on the back stack.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import weldevel.bigbyte.com.weldevel_application.R;

/**
 * Settings of the number locator: one entry that opens the licences screen.
 */
public class Settings_Mobile_Number_Locator extends AppCompatActivity {

    @BindView(R.id.licenses_tv)
    TextView licensesTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings__mobile__number__locator);
        // Binding after setContentView is what makes licensesTv and its click listener available.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.licenses_tv)
    public void onViewClicked() {
        // No extras are sent, since License_Activity only shows a fixed text resource.
        startActivity(new Intent(Settings_Mobile_Number_Locator.this, License_Activity.class));
    }
}
