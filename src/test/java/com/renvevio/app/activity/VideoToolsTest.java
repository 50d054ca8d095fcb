package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.renvevio.app.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    @Before
    public void start() {
        AppDriver.host();
    }

    @Test
    public void video2GifTurnsTheFramesOfAPickedVideoIntoAGif() throws Exception {
        Video2GifActivity activity = Pictures.open("视频转Gif");
        Uri video = Uri.fromFile(new File(activity.getCacheDir(), "clip.mp4"));
        DataSource source = DataSource.toDataSource(activity, video);
        // A 1000 ms clip with frames every 200,000 µs (200 ms) gives five frames, at 0, 200, 400,
        // 600 and 800 ms.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        for (int i = 0; i < 5; i++) {
            Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
            // Each frame gets its own red value (0, 50, 100, 150, 200), so the frames differ.
            frame.eraseColor(Color.rgb(50 * i, 100, 200));
            ShadowMediaMetadataRetriever.addFrame(source, i * 200_000L, frame);
        }
        Pictures.pick(activity, activity.binding.button, video);
        AppDriver.waitUntil(() -> activity.binding.textview.getText().toString().startsWith("已保存到："));
        // substring(5) drops the five-character prefix "已保存到：" and leaves the saved path.
        String path = activity.binding.textview.getText().toString().substring(5);
        assertTrue(path.endsWith(".gif"));
        // A GIF file starts with the six ASCII bytes GIF89a.
        assertEquals("GIF89a", new String(Files.readAllBytes(new File(path).toPath()), 0, 6, "US-ASCII"));

        // No metadata or frames are registered for empty.mp4, so conversion must fail.
        Pictures.pick(activity, activity.binding.button, Uri.fromFile(new File(activity.getCacheDir(), "empty.mp4")));
        AppDriver.waitUntil(() -> activity.binding.textview.getText().toString().startsWith("转换失败"));
    }

    @Test
    public void extractAudioWritesTheAudioTrackToAFile() {
        ExtractAudioActivity activity = Pictures.open("视频提取音频");
        // Pressing the button with no video picked only shows a toast.
        activity.binding.button.performClick();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        Uri video = Uri.fromFile(new File(activity.getCacheDir(), "talk.mp4"));
        // The clip has one video track and one audio track; only the AAC track should go to the
        // .m4a file.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(activity, video),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 180), new byte[64]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(activity, video),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), new byte[4096]);
        Pictures.pick(activity, activity.binding.pick, video);
        activity.binding.button.performClick();
        AppDriver.waitUntil(() -> activity.binding.textview.getText().toString().startsWith("已保存到："));
        File audio = new File(activity.binding.textview.getText().toString().substring(5));
        assertTrue(audio.getName().endsWith(".m4a") && audio.length() > 0);

        // A clip with only a video track has nothing to extract, so it must fail.
        Uri silent = Uri.fromFile(new File(activity.getCacheDir(), "silent.mp4"));
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(activity, silent),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 180), new byte[64]);
        Pictures.pick(activity, activity.binding.pick, silent);
        activity.binding.button.performClick();
        AppDriver.waitUntil(() -> activity.binding.textview.getText().toString().startsWith("提取失败"));
    }
}
