/*
 * Screen that only shows the activity_main__launch layout, with no behaviour beyond the standard
 * activity lifecycle.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import weldevel.bigbyte.com.weldevel_application.R;

public class Main_Launch_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__launch);
    }
}
