/*
 * Shows the string resource licenses_text in a single text view and does nothing else.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldevel.bigbyte.com.weldevel_application.R;

/**
 * Shows the licences of the libraries the app uses.
 */
public class License_Activity extends AppCompatActivity {

    @BindView(R.id.license_tv)
    TextView licenseTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
        // Must follow setContentView so that licenseTv is found in the inflated layout; it is null
        // before this call.
        ButterKnife.bind(this);

        licenseTv.setText(R.string.licenses_text);
    }
}
