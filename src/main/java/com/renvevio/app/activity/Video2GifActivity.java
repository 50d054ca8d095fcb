package com.renvevio.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityVideo2GifBinding;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.ui.ToolClickListener;
import toast.ToastUtils;

/**
 * Screen "视频转Gif" (把视频片段转为动图): the first seconds of a picked video, 5 frames a second (at most 15) scaled
 * to 240 px wide, become an animated GIF in Pictures/示例应用/GIF-HH-mm-ss.gif, encoded off the main thread by
 * FrameEncoder; its progress comes back as the broadcast com.beak.gifmaker.action.MAKE_GIF ("executing cur/total").
 */
public class Video2GifActivity extends BaseActivity<ActivityVideo2GifBinding> {

    /**
     * Must match the action of the progress broadcasts. The receiver filters on it.
     */
    private static final String ACTION = "com.beak.gifmaker.action.MAKE_GIF";

    private ActivityResultLauncher<String> picker;

    private final BroadcastReceiver progress = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            binding.textview.setText(intent.getStringExtra("log"));
        }
    };

    public static void handleClick(Video2GifActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void onViewClick(Video2GifActivity activity, View v) {
        activity.picker.launch("video/*");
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
        binding.ctl.setTitle("视频转Gif");
        binding.ctl.setSubtitle("把视频片段转为动图");
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener(14, this));
        binding.button.setOnClickListener(new SixClickListener(13, this));
        // Not exported, so only broadcasts from this app arrive. GifCommandSender addresses its
        // own package for that reason. It is removed in onDestroy.
        ContextCompat.registerReceiver(this, progress, new IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        // An ActivityResultLauncher must be registered before the screen reaches STARTED, so this
        // happens during setup.
        picker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                // Off for the whole conversion. onConverted turns it back on for both outcomes.
                binding.button.setEnabled(false);
                binding.textview.setText("正在转换…");
                // Decoding and encoding run off the main thread. Views are touched only in
                // onConverted, which is posted back to the UI thread.
                new Thread(() -> {
                    String path = convert(uri);
                    runOnUiThread(() -> onConverted(path));
                }).start();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(progress);
    }

    private void onConverted(String path) {
        binding.button.setEnabled(true);
        if (path == null) {
            binding.textview.setText("转换失败：无法读取视频画面");
            return;
        }
        // Scanned so the new file shows up in the gallery.
        MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
        binding.textview.setText("已保存到：" + path);
        Glide.with(this).load(new File(path)).into(binding.img);
        ToastUtils.showSuccessToast(this, "转换成功").show();
    }

    /** Encodes the frames of video into a new GIF; its path, or null when the video gives no frame. */
    private String convert(Uri video) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "示例应用");
        File out = new File(dir, "GIF-" + new SimpleDateFormat("HH-mm-ss", Locale.ROOT).format(new Date()) + ".gif");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, video);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Duration in ms / 200 gives 5 frames a second, capped at 15 (3 s). E.g. 2,100 ms
            // gives 10 frames. Under 200 ms or no duration gives 0 and no GIF. A non-numeric
            // duration throws and ends in the catch below.
            int total = duration == null ? 0 : (int) Math.min(15, Long.parseLong(duration) / 200);
            Bitmap first = total == 0 ? null : retriever.getFrameAtTime(0);
            if (first == null) {
                return null;
            }
            // Never upscaled, and the aspect ratio is kept. E.g. 1920x1080 becomes 240x135. Height
            // is at least 1.
            int width = Math.min(240, first.getWidth());
            int height = Math.max(1, first.getHeight() * width / first.getWidth());
            // If the folder cannot be made, FileOutputStream throws IOException and the catch
            // below handles it.
            dir.mkdirs();
            GifTask task = new GifTask(this);
            try (OutputStream file = new BufferedOutputStream(new FileOutputStream(out))) {
                // 200 ms per frame matches the 200,000 µs step below, since getFrameAtTime takes
                // microseconds.
                FrameEncoder encoder = new FrameEncoder(file, 200, total, new GifProgressListener(task));
                for (int i = 0; i < total; i++) {
                    // A frame the retriever cannot give is skipped. The GIF can then hold fewer
                    // frames than total, and progress never reaches total.
                    Bitmap frame = i == 0 ? first : retriever.getFrameAtTime(i * 200_000L);
                    if (frame != null) {
                        encoder.addFrame(Bitmap.createScaledBitmap(frame, width, height, true));
                    }
                }
                // Written inside the try block so the trailer is in place before the stream
                // closes.
                encoder.finish();
            }
            return out.getPath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Any failure removes the partial file.
            out.delete();
            return null;
        } finally {
            try {
                // release can throw as well. Catching it here keeps that from replacing the path
                // or null being returned.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing left to free
            }
        }
    }

    /**
     * Turns video frames into the frames of an animated GIF (GIF89a, looping, a 216-colour web palette, LZW-coded)
     * and reports how far it got.
     */
    public static class FrameEncoder {
        /** Told after each encoded frame: current of total frames done. */
        public interface ProgressCallback {
            void onProgress(int current, int total);
        }

        private final OutputStream out;
        private final int delay;
        private final int total;
        private final ProgressCallback callback;
        private int count;

        public FrameEncoder(OutputStream out, int delayMs, int total, ProgressCallback callback) {
            this.out = out;
            // GIF delays are in hundredths of a second: 200 ms becomes 20.
            this.delay = delayMs / 10;
            this.total = total;
            this.callback = callback;
        }

        /** Appends a frame; every frame has the size of the first. */
        public void addFrame(Bitmap frame) throws IOException {
            int w = frame.getWidth();
            int h = frame.getHeight();
            // Header, screen size, global palette and loop block are written once, before the
            // first frame. The first frame's size becomes the screen size.
            if (count == 0) {
                out.write("GIF89a".getBytes());
                writeShort(w);
                writeShort(h);
                // 0xF7: global colour table present, 8-bit colour resolution, unsorted, 2^(7+1) =
                // 256 entries. Then background index 0 and aspect 0.
                out.write(new byte[]{(byte) 0xF7, 0, 0});
                for (int i = 0; i < 256; i++) {
                    // Index i = r*36 + g*6 + b over six levels of 51 (0 to 255), e.g. 215 is
                    // white. Entries 216 to 255 are black and never used.
                    int[] rgb = i < 216 ? new int[]{i / 36 * 51, i / 6 % 6 * 51, i % 6 * 51} : new int[3];
                    out.write(rgb[0]);
                    out.write(rgb[1]);
                    out.write(rgb[2]);
                }
                out.write(new byte[]{0x21, (byte) 0xFF, 11});
                out.write("NETSCAPE2.0".getBytes());
                // Sub-block of 3 bytes: id 1, loop count 0 (forever), then the terminator.
                out.write(new byte[]{3, 1, 0, 0, 0});
            }
            // Graphic control block: size 4, flags 0 (no transparency, no disposal), the delay,
            // index 0, terminator. The image descriptor follows at position 0,0.
            out.write(new byte[]{0x21, (byte) 0xF9, 4, 0});
            writeShort(delay);
            out.write(new byte[]{0, 0, 0x2C, 0, 0, 0, 0});
            writeShort(w);
            writeShort(h);
            // No local colour table and no interlace, so the global palette applies.
            out.write(0);
            int[] argb = new int[w * h];
            frame.getPixels(argb, 0, w, 0, 0, w, h);
            byte[] pixels = new byte[argb.length];
            for (int i = 0; i < argb.length; i++) {
                int c = argb[i];
                // Each channel is rounded to the nearest of six levels via (v + 25) / 51, at most
                // 5. E.g. (255, 128, 0) gives 5*36 + 3*6 + 0 = 198.
                pixels[i] = (byte) (((c >> 16 & 0xff) + 25) / 51 * 36 + ((c >> 8 & 0xff) + 25) / 51 * 6 + ((c & 0xff) + 25) / 51);
            }
            new Lzw(pixels).writeTo(out);
            // Counted after the frame is fully written, so progress reports frames done.
            callback.onProgress(++count, total);
        }

        /** Ends the GIF. */
        public void finish() throws IOException {
            // 0x3B is the trailer. Without finish the file ends without it.
            out.write(0x3B);
            out.flush();
        }

        private void writeShort(int value) throws IOException {
            // Little-endian, as GIF stores 16-bit values.
            out.write(value & 0xff);
            out.write(value >> 8 & 0xff);
        }

        /** GIF's variable-length LZW coding of one frame's colour indices (8-bit codes to start, 12 at most). */
        private static final class Lzw {
            private final byte[] pixels;
            private final ByteArrayOutputStream data = new ByteArrayOutputStream();
            /**
             * Key is the next index shifted by 12 bits, ORed with the prefix code (below 4096).
             * The value is the code assigned to that string.
             */
            private final HashMap<Integer, Integer> table = new HashMap<>();
            /**
             * Minimum code size 8: codes start at 9 bits. 256 is clear and 257 is end, so new
             * codes start at 258.
             */
            private int size = 9;
            private int next = 258;
            private boolean cleared;
            private int buffer;
            private int bits;

            Lzw(byte[] pixels) {
                this.pixels = pixels;
            }

            void writeTo(OutputStream out) throws IOException {
                // The stream opens with a clear code.
                output(256);
                int prefix = pixels[0] & 0xff;
                for (int i = 1; i < pixels.length; i++) {
                    int c = pixels[i] & 0xff;
                    int key = c << 12 | prefix;
                    Integer code = table.get(key);
                    if (code != null) {
                        prefix = code;
                        continue;
                    }
                    output(prefix);
                    prefix = c;
                    // With 4096 codes the 12-bit table is full. It is emptied and a clear code
                    // tells the decoder to start over.
                    if (next < 4096) {
                        table.put(key, next++);
                    } else {
                        table.clear();
                        next = 258;
                        cleared = true;
                        output(256);
                    }
                }
                output(prefix);
                output(257);
                // Minimum code size byte, then the data in sub-blocks of at most 255 bytes, each
                // led by its length. A 0 block ends the image.
                out.write(8);
                byte[] bytes = data.toByteArray();
                for (int at = 0; at < bytes.length; at += 255) {
                    int n = Math.min(255, bytes.length - at);
                    out.write(n);
                    out.write(bytes, at, n);
                }
                out.write(0);
            }

            /** Writes code in the current width, then widens the codes once the table outgrows it. */
            private void output(int code) {
                // Codes are packed least significant bit first, as GIF requires.
                buffer |= code << bits;
                bits += size;
                while (bits >= 8) {
                    data.write(buffer & 0xff);
                    buffer >>>= 8;
                    bits -= 8;
                }
                // After a clear, codes go back to 9 bits. Otherwise the width grows once next
                // passes the largest code the width can hold, e.g. next 512 > 511 gives 10 bits,
                // up to 12.
                if (cleared) {
                    size = 9;
                    cleared = false;
                } else if (next > (1 << size) - 1 && size < 12) {
                    size++;
                }
                // After the end code, leftover bits go out as one final partial byte.
                if (code == 257 && bits > 0) {
                    data.write(buffer & 0xff);
                }
            }
        }
    }

    /** One conversion job: the screen whose broadcasts report it. */
    public static class GifTask {
        public final Context context;

        public GifTask(Context context) {
            this.context = context;
        }
    }

    /** Sends a task's progress broadcasts to the screen. */
    public static class GifCommandSender {
        private final GifTask task;

        private GifCommandSender(GifTask task) {
            this.task = task;
        }

        public static GifCommandSender forTask(GifTask task) {
            return new GifCommandSender(task);
        }

        public void send(Intent intent) {
            // Limited to this app's package, which lets the not-exported receiver get it.
            task.context.sendBroadcast(intent.setPackage(task.context.getPackageName()));
        }
    }
}
