/*
 * Turns live magnetometer readings into a simple metal detector. Each sensor event shows the three
 * axis values and the rounded total field strength. A total below 80 μT fills a progress bar
 * proportionally. A total of 80 μT or more is reported as metal, with a green bar and a 100 ms
 * vibration. The listener is registered in onResume and removed in onPause, so readings stop while
 * the screen is not in the foreground.
 */
package com.renvevio.app.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMetalDetectingBinding;

import java.math.BigDecimal;

public class MetalDetectingActivity extends BaseActivity<ActivityMetalDetectingBinding> implements SensorEventListener {
    /**
     * Assigned in onResume. onPause relies on that, because an activity always resumes before it
     * can pause.
     */
    private SensorManager sensorManager;

    /**
     * Reset to 80.0 on every sensor event, so changing the threshold means editing
     * onSensorChanged.
     */
    private double alarmLim;

    private void goBack(View v) {
        onBackPressed();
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
        binding.ctl.setTitle("金属探测器");
        binding.ctl.setSubtitle("探测物体是否为金属物品");
        binding.toolbar.setNavigationOnClickListener(v -> goBack(v));
    }

    /**
     * Accuracy changes are ignored, so readings are shown whatever their reported accuracy.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // The type check keeps events from any other sensor type out of the display.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float X, Y, Z;
            X = sensorEvent.values[0];
            Y = sensorEvent.values[1];
            Z = sensorEvent.values[2];

            // The total is the vector length of the three axes, e.g. X = 30, Y = 40, Z = 0 gives
            // 50.0 μT.
            Double totalMagnetic = Math.sqrt(X * X + Y * Y + Z * Z);
            BigDecimal tM = new BigDecimal(totalMagnetic);
            // Rounding half-up to two decimals gives the value that is both displayed and compared
            // against the threshold.
            double TM = tM.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            binding.xz.setText(X + " μT");
            binding.yz.setText(Y + " μT");
            binding.zz.setText(Z + " μT");
            binding.qd.setText(TM + " μT");
            alarmLim = 80.0;
            if (TM < alarmLim) {
                binding.metalDetect.setTextColor(ContextCompat.getColor(context, 2131034682));
                binding.metalDetect.setText("未探测到金属");
                // The cast truncates, e.g. 50.0 / 80.0 × 100 = 62.5 → 62.
                int progress = (int) (TM / alarmLim * 100);
                binding.totalMetalProgress.setReachBarColor(ContextCompat.getColor(context, 2131034694));
                binding.totalMetalProgress.setProgress(progress);
            } else {
                binding.metalDetect.setTextColor(Color.parseColor("#4CAF50"));
                binding.metalDetect.setText("探测到金属");
                binding.totalMetalProgress.setReachBarColor(Color.parseColor("#4CAF50"));
                binding.totalMetalProgress.setProgress(100);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // The device vibrates on every event at or above the threshold, so a steady strong
                // field keeps vibrating at the sensor's event rate.
                vibrator.vibrate(100);
            }

        }
    }

    // Static forwarders for the shared click dispatchers
    public static void goBack(MetalDetectingActivity activity, View v) { activity.goBack(v); }
}
