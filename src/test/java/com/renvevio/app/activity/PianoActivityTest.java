package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PianoActivityTest {

    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    /**
     * Collects every PCM byte written to an AudioTrack while the listener is registered.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> played.write(data, 0, data.length);

    @After
    public void tearDown() {
        // The listener registration is static, so remove it to keep other tests out of it.
        ShadowAudioTrack.removeAudioDataListener(listener);
    }

    @Test
    public void theLaKeyPlaysFourHundredFortyHertz() {
        ShadowAudioTrack.addAudioDataListener(listener);
        PianoActivity activity = Robolectric.setupActivity(PianoActivity.class);
        // Child 5 is La in the Do Re Mi order; the next line checks the label.
        TextView la = (TextView) activity.binding.keys.getChildAt(5);
        assertEquals("La", la.getText().toString());
        la.performClick();

        byte[] pcm = played.toByteArray();
        int crossings = 0;
        short last = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            // Little-endian 16-bit sample: the low byte is masked, and the high byte carries the
            // sign.
            short sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            // One negative-to-nonnegative crossing per period of the tone.
            if (last < 0 && sample >= 0) {
                crossings++;
            }
            last = sample;
        }
        // Two bytes per sample at 22050 Hz mono, so 44100 bytes make 1 s.
        double seconds = pcm.length / 2 / 22050.0;
        // The 3 Hz tolerance absorbs a partial period at either end.
        assertEquals(440, crossings / seconds, 3);
    }
}
