package com.renvevio.app.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityDecibelBinding;

import java.util.Locale;

import toast.ToastUtils;

/**
 * Screen "分贝仪" (测量环境噪音). Measures the sound level at the microphone (AudioRecord, about ten readings a second) and shows it in
 * dB; the record-audio permission is asked for first.
 */
public class DecibelActivity extends BaseActivity<ActivityDecibelBinding> {
    /**
     * Mono 16-bit at 8000 Hz, so a read of SAMPLE_RATE / 10 = 800 samples covers 100 ms. That
     * gives about ten readings a second.
     */
    private static final int SAMPLE_RATE = 8000;

    /** Set while the screen is in front; the reading thread stops when it turns false. */
    private volatile boolean measuring;

    /** Lowest, highest and summed readings since the screen opened, and how many. */
    private double min = Double.MAX_VALUE;
    private double max;
    private double sum;
    private int count;

    /**
     * Asks again after the explanation dialog. The answer comes back through
     * onRequestPermissionsResult, which does not check the request code.
     */
    public static void onDialogClick(DecibelActivity activity, AlertDialog dialog, View v) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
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
        binding.ctl.setTitle("分贝仪");
        binding.ctl.setSubtitle("测量环境噪音");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.textview.setText("0 dB");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs each time the screen comes back; start() itself stops a second reading
        // thread from starting.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            start();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            start();
        } else {
            ToastUtils.showToast(context, "需要录音权限才能测量").show();
            AlertDialog dialog = new MaterialAlertDialogBuilder(this).setTitle("需要录音权限")
                    .setMessage("分贝仪通过麦克风测量环境噪音，请授予录音权限。")
                    .setPositiveButton("授予权限", null).setNegativeButton("取消", null).show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ChipDialogClickListener(this, dialog, 0));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The thread notices this on its next loop pass, at most one 100 ms read later, and then
        // releases the microphone.
        measuring = false;
    }

    @SuppressWarnings("MissingPermission")
    private void start() {
        // Only one reading thread runs at a time. A resume while one is still running does
        // nothing.
        if (measuring) {
            return;
        }
        measuring = true;
        new Thread(() -> {
            // getMinBufferSize is in bytes and may be a negative error code; the max never lets
            // the size fall below 800.
            int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 10);
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            short[] buffer = new short[SAMPLE_RATE / 10];
            try {
                // startRecording throws IllegalStateException if the recorder did not initialise;
                // the catch below turns that into a toast.
                record.startRecording();
                while (measuring) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        double db = decibel(buffer, read);
                        // show() runs only on the main thread, so min, max, sum and count are
                        // never touched concurrently.
                        runOnUiThread(() -> show(db));
                    }
                }
            } catch (IllegalStateException e) {
                runOnUiThread(() -> ToastUtils.showToast(context, "无法使用麦克风").show());
            } finally {
                // The recorder is released on a normal stop and on failure alike.
                record.release();
            }
        }).start();
    }

    /** Shows a reading and the lowest, average and highest so far. */
    private void show(double db) {
        // min starts at MAX_VALUE and max at 0, so the first reading sets both. Readings are never
        // below 0.
        min = Math.min(min, db);
        max = Math.max(max, db);
        sum += db;
        count++;
        // Locale.ROOT keeps the digits the same in every locale.
        binding.textview.setText(String.format(Locale.ROOT, "%.0f dB", db));
        binding.stats.setText(String.format(Locale.ROOT, "最小 %.0f dB · 平均 %.0f dB · 最大 %.0f dB", min, sum / count, max));
    }

    /** 20·log10 of the RMS of the samples (full scale 32768 is about 90 dB); silence gives 0. */
    static double decibel(short[] samples, int count) {
        double sum = 0;
        for (int i = 0; i < count; i++) {
            sum += samples[i] * (double) samples[i];
        }
        double rms = Math.sqrt(sum / count);
        // The rms < 1 cut-off also keeps log10 away from 0, which would give minus infinity.
        return rms < 1 ? 0 : 20 * Math.log10(rms);
    }
}
