package com.renvevio.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.inputmethod.ListenerDispatcher;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureCompressBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import toast.ToastUtils;

/**
 * Screen "图片压缩" (减小图片体积). Recompresses a picked image as JPEG at the chosen quality, shows both sizes, and saves it.
 */
public class PictureCompressActivity extends BaseActivity<ActivityPictureCompressBinding> {
    private ActivityResultLauncher<String> picker;

    private Uri selected;

    /** The JPEG bytes of the last compression, saved as they are. */
    private byte[] compressed;

    public static void onButtonClick(PictureCompressActivity activity, View v) {
        if (activity.selected == null) {
            ToastUtils.showToast(activity, "请选择图片").show();
            return;
        }
        // Reloaded from the uri each time, so every compression starts from the original, not from
        // the last JPEG.
        Bitmap bitmap = ImageFilters.load(activity, activity.selected);
        if (bitmap == null) {
            ToastUtils.showToast(activity, "图片读取失败").show();
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality is 0-100 and a seekbar at 0 is sent as 1.
        bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(1, activity.binding.seekbar.getProgress()), out);
        activity.compressed = out.toByteArray();
        // The preview is decoded from the JPEG bytes themselves, so it shows the compression's
        // artefacts.
        activity.binding.img.setImageBitmap(BitmapFactory.decodeByteArray(activity.compressed, 0, activity.compressed.length));
        // originalSize() reads the whole file again on every press.
        activity.binding.textview.setText("原图：" + sizeText(activity.originalSize()) + "\n压缩后：" + sizeText(activity.compressed.length));
    }

    public static void launchImagePicker(ActivityResultLauncher launcher, View v) {
        launcher.launch("image/*");
    }

    public static void onCompressClick(PictureCompressActivity activity, View v) {
        // compressed is reset on every new pick, so each picked image must be compressed before it
        // can be saved.
        if (activity.compressed == null) {
            ToastUtils.showToast(activity, "请先压缩图片").show();
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "示例应用");
        // The name holds only the time of day, e.g. Image-14-05-09.jpg, so a save at the same
        // second replaces that file.
        File file = new File(dir, "Image-" + new SimpleDateFormat("HH-mm-ss", Locale.ROOT).format(new Date()) + ".jpg");
        // If the folder cannot be made, opening the file fails below and shows the save-failed
        // hint.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(activity.compressed);
        } catch (IOException e) {
            ToastUtils.showToast(activity, "保存失败").show();
            return;
        }
        // Lets gallery apps see the new file; no completion callback is needed here.
        MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
        ToastUtils.showSuccessToast(activity, "已保存到：" + file.getPath()).show();
    }

    public static void setSelectedImage(PictureCompressActivity activity, Uri uri) {
        if (uri != null) {
            activity.selected = uri;
            // Dropped so a save cannot write the previous picture's JPEG.
            activity.compressed = null;
            // An unreadable picture clears the preview.
            activity.binding.img.setImageBitmap(ImageFilters.load(activity, uri));
            activity.binding.textview.setText("原图：" + sizeText(activity.originalSize()));
        }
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
        binding.ctl.setTitle("图片压缩");
        binding.ctl.setSubtitle("减小图片体积");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        picker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ListenerDispatcher(9, this));
        binding.pick.setOnClickListener(new LauncherClickListener(picker, 0));
        binding.button.setOnClickListener(new ActivityClickDispatcher(5, this));
        binding.save.setOnClickListener(new MenuClickListener(6, this));
    }

    /** Byte size of the picked file, -1 when it cannot be read. */
    private long originalSize() {
        try (InputStream in = getContentResolver().openInputStream(selected)) {
            long size = 0;
            byte[] buffer = new byte[8192];
            // A null stream from the provider skips the loop and reports 0; read returns -1 at the
            // end, which ends the loop.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                size += n;
            }
            return size;
        } catch (IOException e) {
            // Shown as "未知" by sizeText.
            return -1;
        }
    }

    private static String sizeText(long bytes) {
        // Example: 153600 bytes gives "150.0 KB"; Locale.ROOT keeps '.' as the decimal point.
        return bytes < 0 ? "未知" : String.format(Locale.ROOT, "%.1f KB", bytes / 1024f);
    }
}
