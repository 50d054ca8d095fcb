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
public class CompassActivityTest {

    @Test
    public void showsTheHeadingFromTheRotationSensor() {
        // The sensor is added before the activity starts, so the activity finds a rotation vector
        // sensor when it registers its listener.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        CompassActivity activity = Robolectric.setupActivity(CompassActivity.class);

        // Turned 90° clockwise from north about the vertical axis.
        float half = (float) Math.sin(Math.toRadians(-45));
        // Values are x, y, z, w of a unit quaternion. z = sin(−45°) and w = cos(−45°) give a −90°
        // turn about the vertical axis, which the screen must show as "东 90°".
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[]{0f, 0f, half, (float) Math.cos(Math.toRadians(-45))}).build());
        assertEquals("东 90°", activity.binding.textview.getText().toString());
    }
}
