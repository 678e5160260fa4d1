/*
 * Shows the activity_handle__incoming_ layout when started and reads no incoming data.
 */
package weldevel.bigbyte.com.weldevel_application.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import weldevel.bigbyte.com.weldevel_application.R;

public class Handle_Incoming_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle__incoming_);
    }
}
