package com.renvevio.app.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityLevelBinding;

/**
 * Screen "水平仪" (检测水平角度). Shows the phone's tilt around X and Y from the accelerometer.
 */
public class LevelActivity extends BaseActivity<ActivityLevelBinding> implements SensorEventListener {

    /** The title bar's back arrow (HomeClickListener 4). */
    public static void onBackClick(LevelActivity activity, View v) {
        activity.onBackPressed();
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("水平仪");
        binding.ctl.setSubtitle("检测水平角度");
        binding.toolbar.setNavigationOnClickListener(new HomeClickListener(4, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered in onResume and removed in onPause, so the sensor runs only
        // while the screen is in front.
        SensorManager manager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            // Without an accelerometer the notice is shown and no listener is registered.
            binding.textview.setText("设备不支持该传感器");
        } else {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Tilt around X and Y in degrees from gravity; 0/0 means the phone lies level. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Lying flat (x=0, y=0, z≈9.8) gives 0° for both angles. Standing on its bottom edge
        // (y≈9.8, x=z=0) gives pitch 90°.
        double pitch = Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        double roll = Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        // X shows the angle from x (roll) and Y the angle from y (pitch), one decimal each.
        binding.textview.setText(String.format("X：%.1f°\nY：%.1f°", roll, pitch));
    }
}
