package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    @Test
    public void showsTheTiltFromTheAccelerometer() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The test environment has no sensors by default. The accelerometer has to be registered
        // before the activity starts, or the activity has nothing to listen to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        LevelActivity activity = Robolectric.setupActivity(LevelActivity.class);

        // Tilted 30° sideways: gravity splits into sin 30° along X and cos 30° along Z.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{4.905f, 0f, 8.4957f}).build());
        // 4.905 is 9.81 × 0.5 and 8.4957 is about 9.81 × 0.866, giving 30.0° on X. Y is 0, so it
        // reads 0.0°. Each axis is shown with one decimal.
        assertEquals("X：30.0°\nY：0.0°", activity.binding.textview.getText().toString());
    }
}
