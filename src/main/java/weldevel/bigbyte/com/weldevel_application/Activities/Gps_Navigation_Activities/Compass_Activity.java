package weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldevel.bigbyte.com.weldevel_application.Classes.MyToast;
import weldevel.bigbyte.com.weldevel_application.R;

/**
 * Turns the compass image against the device's heading and shows it as degrees with one of eight
 * directions. The sensors are listened to only while the screen is resumed.
 */
public class Compass_Activity extends AppCompatActivity implements SensorEventListener {

    /**
     * Eight sectors of 45 degrees, each centred on its direction, so N covers 337.5 to 22.5.
     */
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    @BindView(R.id.compass_image_iv)
    ImageView compassImageIv;
    @BindView(R.id.heading_tv)
    TextView headingTv;

    SensorManager sensorManager;
    Sensor accelerometer, magnetometer;
    float[] gravity = new float[3];
    float[] geomagnetic = new float[3];
    boolean hasGravity = false, hasGeomagnetic = false;
    float[] rotationMatrix = new float[9];
    float[] orientation = new float[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        ButterKnife.bind(this);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        if (accelerometer == null || magnetometer == null) {
            MyToast.showToast("Your device doesn't support compass", getApplicationContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * A heading is computed once both sensors have reported, and again on every later change.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        if (hasGravity && hasGeomagnetic
                && SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotationMatrix, orientation);
            // orientation[0] is the azimuth in radians, -PI..PI; it becomes whole degrees 0..359.
            int azimuth = (int) (Math.round(Math.toDegrees(orientation[0]) + 360) % 360);
            showHeading(azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    void showHeading(int azimuth) {
        compassImageIv.setRotation(-azimuth);
        headingTv.setText(azimuth + "\u00B0 " + getDirection(azimuth));
    }

    /**
     * Direction name for a heading in degrees 0..359.
     */
    static String getDirection(float azimuth) {
        return DIRECTIONS[(int) (((azimuth + 22.5f) % 360) / 45) % 8];
    }
}
