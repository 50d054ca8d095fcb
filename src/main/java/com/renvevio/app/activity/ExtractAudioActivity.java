package com.renvevio.app.activity;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityExtractAudioBinding;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import toast.ToastUtils;

/**
 * Screen "视频提取音频" (从视频中提取音轨). Copies the audio track of a picked video, without re-encoding, into Music/示例应用/Audio-HH-mm-ss.m4a
 * (MediaExtractor and MediaMuxer, off the main thread) and shows where it went.
 */
public class ExtractAudioActivity extends BaseActivity<ActivityExtractAudioBinding> {
    private ActivityResultLauncher<String> picker;

    private Uri selected;

    public static void onButtonClick(ExtractAudioActivity activity, View v) {
        if (activity.selected == null) {
            ToastUtils.showToast(activity, "请选择视频").show();
            return;
        }
        // The button stays disabled until onExtractResult, so only one extraction runs at a time.
        activity.binding.button.setEnabled(false);
        activity.binding.textview.setText("正在提取…");
        // The Uri is taken at click time; picking another video while extracting does not change
        // this run.
        Uri video = activity.selected;
        // extract() runs on the worker thread. Its path, or null, is handed to the main thread to
        // be shown.
        new Thread(() -> activity.runOnUiThread(new ApkShareRunnable(activity, activity.extract(video), 1))).start();
    }

    public static void pickVideo(ActivityResultLauncher launcher, View v) {
        launcher.launch("video/*");
    }

    public static void onExtractResult(ExtractAudioActivity activity, String path) {
        activity.binding.button.setEnabled(true);
        if (path == null) {
            activity.binding.textview.setText("提取失败：视频中没有可提取的音轨");
            return;
        }
        // Scanning makes the new file visible to media apps; no callback is wanted.
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
        activity.binding.textview.setText("已保存到：" + path);
        ToastUtils.showSuccessToast(activity, "提取成功").show();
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
        binding.ctl.setTitle("视频提取音频");
        binding.ctl.setSubtitle("从视频中提取音轨");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        picker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            // A cancelled pick gives a null uri and keeps the earlier choice.
            if (uri != null) {
                selected = uri;
                binding.video.setText(uri.toString());
            }
        });
        binding.pick.setOnClickListener(new LauncherClickListener22(picker, 0));
        binding.button.setOnClickListener(new ActivityClickDispatcher(1, this));
    }

    /** Writes the first audio track of the video to a new file; returns its path, or null on any failure. */
    private String extract(Uri video) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "示例应用");
        // Only the time of day goes into the name. Two runs at the same second, even on different
        // days, use the same path.
        File out = new File(dir, "Audio-" + new SimpleDateFormat("HH-mm-ss", Locale.ROOT).format(new Date()) + ".m4a");
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(this, video, null);
            int track = -1;
            // Only the first audio track is copied; any others are ignored.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    track = i;
                    break;
                }
            }
            if (track < 0) {
                return null;
            }
            // If mkdirs fails, the MediaMuxer constructor below throws, and the catch returns
            // null.
            dir.mkdirs();
            extractor.selectTrack(track);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Tracks must be added before start(). The source format is copied unchanged, and a
            // codec MP4 cannot hold throws here.
            int target = muxer.addTrack(extractor.getTrackFormat(track));
            muxer.start();
            // A sample larger than this 1 MiB buffer makes readSampleData throw
            // IllegalArgumentException, which is caught below.
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // readSampleData returns -1 at the end of the selected track, ending the loop.
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime();
                // Only the sync flag is carried across, as the muxer's key-frame flag.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(target, buffer, info);
                extractor.advance();
            }
            // stop() writes the MP4 index. Without it the file does not play.
            muxer.stop();
            return out.getPath();
        } catch (IOException | RuntimeException e) {
            // An unreadable video or an audio codec MP4 cannot hold ends here; a partial file is removed.
            e.printStackTrace();
            out.delete();
            return null;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                    // Releasing a muxer that failed to start throws; there is nothing left to free.
                }
            }
        }
    }
}
