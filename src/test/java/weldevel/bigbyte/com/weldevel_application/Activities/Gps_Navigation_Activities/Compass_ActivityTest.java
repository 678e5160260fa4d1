/*
 * Checks the compass screen opened from the navigation menu against sensors put into Robolectric's
 * shadow SensorManager. The sensor test registers an accelerometer and a magnetometer before
 * opening, pushes readings through send, and reads the heading text and dial rotation. The other
 * two tests cover a device with no sensors and the mapping from degrees to direction words.
 */
package weldevel.bigbyte.com.weldevel_application.Activities.Gps_Navigation_Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import weldevel.bigbyte.com.weldevel_application.Activities.GPS_Navigation_ActivityTest;
import weldevel.bigbyte.com.weldevel_application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/** The compass, fed by Robolectric's SensorManager. */
@RunWith(RobolectricTestRunner.class)
public class Compass_ActivityTest {

    /**
     * Shadow of the application's sensor service: sensors added here are the ones the activity can
     * find, and send delivers readings to whatever listeners it registered.
     */
    private final ShadowSensorManager sensors = shadowOf((SensorManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));

    private static ActivityController<Compass_Activity> openFromMenu() {
        return Robolectric.buildActivity(Compass_Activity.class, GPS_Navigation_ActivityTest.fromMenu(R.id.compass_iv))
                .setup();
    }

    /**
     * Sends one three-axis reading to every registered listener, tagged with the given sensor so
     * an event can be told apart as accelerometer or magnetometer.
     */
    private void send(Sensor sensor, float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{x, y, z}).build());
    }

    @Test
    public void compassTurnsWithTheSensorsWhileShown() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Sensors are added before setup because the screen looks for them while opening; without
        // them it toasts instead, as withoutSensorsItSaysSo checks.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        ActivityController<Compass_Activity> controller = openFromMenu();
        Compass_Activity compass = controller.get();
        ImageView dial = compass.findViewById(R.id.compass_image_iv);
        TextView heading = compass.findViewById(R.id.heading_tv);
        assertEquals(R.drawable.compass, shadowOf(dial.getDrawable()).getCreatedFromResId());

        // Lying flat, top edge to magnetic north, then to the west.
        send(accelerometer, 0, 0, 9.81f);
        // Gravity on z means the phone lies flat, and a horizontal field along +y puts the top
        // edge to north, heading 0. Moving the field to +x gives 270, and the dial turns by minus
        // the heading.
        send(magnetometer, 0, 30, -40);
        assertEquals("0\u00B0 N", heading.getText().toString());
        assertEquals(0f, dial.getRotation(), 0.01f);
        send(magnetometer, 30, 0, -40);
        assertEquals("270\u00B0 W", heading.getText().toString());
        assertEquals(-270f, dial.getRotation(), 0.01f);

        // Pausing must unregister the listener, so no readings reach the screen while it is
        // hidden.
        controller.pause();
        assertFalse(sensors.hasListener(compass));
    }

    @Test
    public void withoutSensorsItSaysSo() {
        openFromMenu();
        assertEquals("Your device doesn't support compass", ShadowToast.getTextOfLatestToast());
    }

    /** Eight sectors of 45 degrees, each centred on its direction. */
    @Test
    public void headingNamesItsSector() {
        // Values sit on each side of a boundary: 22 stays N and 23 turns NE, so edges fall at 22.5
        // plus multiples of 45, and 338 to 359 wrap back to N.
        int[] degrees = {0, 22, 23, 67, 68, 112, 113, 180, 202, 203, 270, 292, 293, 337, 338, 359};
        String[] words = {"N", "N", "NE", "NE", "E", "E", "SE", "S", "S", "SW", "W", "W", "NW", "NW", "N", "N"};
        for (int i = 0; i < degrees.length; i++) {
            assertEquals(degrees[i] + "\u00B0", words[i], Compass_Activity.getDirection(degrees[i]));
        }
    }
}
