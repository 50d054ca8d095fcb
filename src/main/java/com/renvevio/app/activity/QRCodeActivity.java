package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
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
 * Screen "二维码生成" (文本生成二维码). Draws the typed text as a QR code (ZXing) and opens it in a preview dialog to save;
 * reads the QR code of a picked picture back into the text; copy and clear.
 */
public class QRCodeActivity extends BaseActivity<ActivityQRCodeBinding> {
    private ActivityResultLauncher<String> picker;

    /** The last code made, shown in the preview dialog and saved from it. */
    private Bitmap code;

    public static void onDialogClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /** Picks a picture whose QR code is read into the text field. */
    public static void onScanButtonClicked(QRCodeActivity activity, View v) {
        activity.picker.launch("image/*");
    }

    /** Opens the preview dialog of the last code: save or close. */
    public static void onQrCodeClick(QRCodeActivity activity, View v) {
        if (activity.code == null) {
            return;
        }
        ImageView image = new ImageView(activity);
        image.setImageBitmap(activity.code);
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle("二维码")
                .setView(image)
                .setPositiveButton("保存", null)
                .setNegativeButton("关闭", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new QqCardClickListener(0, dialog, activity, image));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ActionClickListener2(dialog, 0));
    }

    /** Copies the text. */
    public static void onViewClick(QRCodeActivity activity, View v) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.showToast(activity, "请输入内容").show();
            return;
        }
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(activity.binding.textInputEditText.getText())));
        ToastUtils.showSuccessToast(activity, "复制成功").show();
    }

    /** Clears the text and the code. */
    public static void handleClick(QRCodeActivity activity, View v) {
        activity.binding.textInputEditText.setText("");
        activity.binding.img.setImageDrawable(null);
        activity.code = null;
    }

    /** Saves the code the dialog shows to the pictures folder and closes the dialog. */
    public static void saveQrCode(QRCodeActivity activity, AlertDialog dialog, ImageView image, View v) {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        ImageFilters.saveAndTell(activity, bitmap);
        dialog.dismiss();
    }

    /** Reads the QR code of a picked picture into the text field. */
    private void scan(Uri uri) {
        if (uri == null) {
            return;
        }
        Bitmap bitmap = ImageFilters.load(context, uri);
        if (bitmap == null) {
            ToastUtils.showToast(context, "图片读取失败").show();
            return;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            binding.textInputEditText.setText(result.getText());
        } catch (ReaderException e) {
            ToastUtils.showToast(context, "未识别到二维码").show();
        }
    }

    public static void onButtonClick(QRCodeActivity activity, View v) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.showToast(activity, "请输入内容").show();
            return;
        }
        try {
            activity.code = encode(String.valueOf(activity.binding.textInputEditText.getText()), 600);
            activity.binding.img.setImageBitmap(activity.code);
            onQrCodeClick(activity, v);
        } catch (WriterException e) {
            ToastUtils.showToast(activity, "生成失败").show();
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
        picker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::scan);
        binding.scan.setOnClickListener(new HomeClickListener(8, this));
        binding.copy.setOnClickListener(new ToolClickListener(8, this));
        binding.clear.setOnClickListener(new ToolPageClickDispatcher(4, this));
        binding.img.setOnClickListener(new MenuClickListener(9, this));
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
