package com.renvevio.app.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPlacardBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import toast.ToastUtils;

/**
 * Screen "小人举牌生成" (生成小人举牌图片). Draws a little figure holding a sign with the typed text (one line per up to 8
 * characters); save writes the picture to Pictures/Placard and lets the media scanner add it to the gallery.
 */
public class PlacardActivity extends BaseActivity<ActivityPlacardBinding> {

    /**
     * Writes on the main thread; a missing picture only shows a hint.
     */
    public static void onViewClick(PlacardActivity activity, View v) {
        if (activity.bitmap == null) {
            ToastUtils.showToast(activity, "请先生成图片").show();
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Placard");
        // Millisecond timestamps keep each save's name distinct.
        File file = new File(dir, "placard_" + System.currentTimeMillis() + ".png");
        // If this fails, opening the file throws and the save-failed hint shows.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            activity.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.showToast(activity, "保存失败").show();
            return;
        }
        // The success toast waits for the scan callback.
        MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, new MediaScanListener3(activity, file.getPath(), 1));
    }

    /**
     * Empty text is rejected here, so draw always gets at least one line.
     */
    public static void handleClick(PlacardActivity activity, View v) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.showToast(activity, "请输入举牌内容").show();
            return;
        }
        activity.bitmap = draw(String.valueOf(activity.binding.textInputEditText.getText()));
        activity.binding.img.setImageBitmap(activity.bitmap);
    }

    /**
     * The scanner callback may arrive off the main thread, hence runOnUiThread.
     */
    public static void onMediaScanned(PlacardActivity activity, String path, String scanned, Uri uri) {
        activity.runOnUiThread(() -> ToastUtils.showSuccessToast(activity, "已保存到：" + path).show());
    }

    /** The last picture drawn, saved by onViewClick. */
    public Bitmap bitmap;

    /** A stick figure under a sign board holding the text, 8 characters a line. */
    static Bitmap draw(String text) {
        // Rounds up: 17 characters give 3 lines, a 208 px board and a 508 px bitmap. length counts
        // UTF-16 units, so a surrogate pair counts twice and can be split across lines.
        int lines = (text.length() + 7) / 8;
        int boardHeight = 40 + lines * 56;
        Bitmap bitmap = Bitmap.createBitmap(520, boardHeight + 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(6);
        paint.setStyle(Paint.Style.STROKE);
        // The board spans y 20 to 20 + boardHeight; the 300 px below hold arms, head (boardHeight
        // + 70..150), body and legs ending at boardHeight + 290.
        canvas.drawRect(20, 20, 500, 20 + boardHeight, paint);
        canvas.drawLine(200, 20 + boardHeight, 200, boardHeight + 120, paint);
        canvas.drawLine(320, 20 + boardHeight, 320, boardHeight + 120, paint);
        canvas.drawCircle(260, boardHeight + 110, 40, paint);
        canvas.drawLine(260, boardHeight + 150, 260, boardHeight + 230, paint);
        canvas.drawLine(200, boardHeight + 120, 260, boardHeight + 170, paint);
        canvas.drawLine(320, boardHeight + 120, 260, boardHeight + 170, paint);
        canvas.drawLine(260, boardHeight + 230, 220, boardHeight + 290, paint);
        canvas.drawLine(260, boardHeight + 230, 300, boardHeight + 290, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(48);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < lines; i++) {
            // Centred on x 260, half the 520 px width; baselines are 56 px apart, starting at 84.
            canvas.drawText(text.substring(i * 8, Math.min(text.length(), i * 8 + 8)), 260, 84 + i * 56, paint);
        }
        return bitmap;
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
        binding.ctl.setTitle("小人举牌生成");
        binding.ctl.setSubtitle("生成小人举牌图片");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.button.setOnClickListener(new ToolPageClickDispatcher(3, this));
        binding.save.setOnClickListener(new ToolClickListener(7, this));
    }
}
