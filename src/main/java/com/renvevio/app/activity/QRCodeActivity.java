package com.renvevio.app.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityQRCodeBinding;

import java.util.EnumMap;
import java.util.Map;

import toast.ToastUtils;

/**
 * Screen "二维码生成" (文本生成二维码). Draws the typed text as a QR code (ZXing).
 */
public class QRCodeActivity extends BaseActivity<ActivityQRCodeBinding> {

    public static void onDialogClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onScanButtonClicked(QRCodeActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onQrCodeClick(QRCodeActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onViewClick(QRCodeActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void handleClick(QRCodeActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void saveQrCode(QRCodeActivity a, AlertDialog dialog, ImageView image, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onButtonClick(QRCodeActivity a, View v) {
        if (TextUtils.isEmpty(a.binding.textInputEditText.getText())) {
            ToastUtils.showToast(a, "请输入内容").show();
            return;
        }
        try {
            a.binding.img.setImageBitmap(encode(String.valueOf(a.binding.textInputEditText.getText()), 600));
        } catch (WriterException e) {
            ToastUtils.showToast(a, "生成失败").show();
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
        binding.ctl.setTitle("二维码生成");
        binding.ctl.setSubtitle("文本生成二维码");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.button.setOnClickListener(new ActivityClickDispatcher(8, this));
    }

    /** Draws text as a size x size black-on-white QR code (ZXing, UTF-8). */
    static Bitmap encode(String text, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
