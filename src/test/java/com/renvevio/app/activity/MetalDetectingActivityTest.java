package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MetalDetectingActivityTest {

    @Test
    public void reportsTheFieldAndMetalFromEightyMicrotesla() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(magnetic);
        MetalDetectingActivity activity = Robolectric.setupActivity(MetalDetectingActivity.class);

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[]{30f, 40f, 0f}).build());
        // X is shown as given, and the strength is the vector length: √(30² + 40² + 0²) = 50.
        assertEquals("30.0 μT", activity.binding.xz.getText().toString());
        assertEquals("50.0 μT", activity.binding.qd.getText().toString());
        assertEquals("未探测到金属", activity.binding.metalDetect.getText().toString());
        // 50 of the 80 μT threshold is 62.5%, shown as 62.
        assertEquals(62, activity.binding.totalMetalProgress.getProgress());

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[]{0f, 48f, 64f}).build());
        assertEquals("80.0 μT", activity.binding.qd.getText().toString());
        assertEquals("探测到金属", activity.binding.metalDetect.getText().toString());
        assertEquals(100, activity.binding.totalMetalProgress.getProgress());
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertEquals(100, vibrator.getMilliseconds());
    }
}
