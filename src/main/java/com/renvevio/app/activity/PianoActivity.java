package com.renvevio.app.activity;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPianoBinding;

/**
 * Screen "电子琴" (弹奏简单旋律). One octave of keys (C4 to C5); a key plays its note as a short sine tone.
 */
public class PianoActivity extends BaseActivity<ActivityPianoBinding> {
    private static final String[] NAMES = {"Do", "Re", "Mi", "Fa", "Sol", "La", "Si", "Do'"};

    /** Equal-tempered frequencies of C4 D4 E4 F4 G4 A4 B4 C5 in Hz. */
    private static final double[] FREQUENCIES = {261.63, 293.66, 329.63, 349.23, 392.00, 440.00, 493.88, 523.25};

    /**
     * 22050 Hz leaves the highest note, C5 at 523.25 Hz, far below the 11025 Hz limit of this
     * rate.
     */
    private static final int SAMPLE_RATE = 22050;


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
        binding.ctl.setTitle("电子琴");
        binding.ctl.setSubtitle("弹奏简单旋律");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        for (int i = 0; i < NAMES.length; i++) {
            MaterialButton key = new MaterialButton(this);
            key.setText(NAMES[i]);
            // Copied to a local so each key's lambda keeps its own note rather than reading the
            // loop index.
            double frequency = FREQUENCIES[i];
            key.setOnClickListener(v -> play(frequency));
            binding.keys.addView(key);
        }
    }

    /** Plays 0.6 s of the tone, fading out, on a static AudioTrack released when it ends. */
    private void play(double frequency) {
        // 22050 * 6 / 10 = 13230 samples, 0.6 s; multiplying first keeps the integer division
        // exact.
        byte[] samples = tone(frequency, SAMPLE_RATE * 6 / 10);
        AudioTrack track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .setTransferMode(AudioTrack.MODE_STATIC)
                .setBufferSizeInBytes(samples.length)
                .build();
        track.write(samples, 0, samples.length);
        // The marker counts frames, and one 16-bit mono frame is 2 bytes, so length / 2 is the
        // last frame and the track is released when the note ends.
        track.setNotificationMarkerPosition(samples.length / 2);
        track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack t) {
                // Each tap builds its own track, so notes overlap, and each one frees itself here.
                t.release();
            }

            @Override
            public void onPeriodicNotification(AudioTrack t) {
            }
        });
        track.play();
    }

    /** count 16-bit little-endian samples of a sine of the frequency with a linear fade-out, so the note ends without a click. */
    static byte[] tone(double frequency, int count) {
        byte[] samples = new byte[count * 2];
        for (int i = 0; i < count; i++) {
            // Falls linearly from 1 at the first sample to 1/count at the last.
            double fade = 1.0 - (double) i / count;
            // The 0.6 factor leaves headroom; the peak is about 19660, inside the short range, so
            // the cast never wraps.
            short sample = (short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * fade * 0.6 * Short.MAX_VALUE);
            // Low byte first, then high byte, matching the little-endian PCM_16BIT layout the
            // track is built with.
            samples[2 * i] = (byte) sample;
            samples[2 * i + 1] = (byte) (sample >> 8);
        }
        return samples;
    }
}
