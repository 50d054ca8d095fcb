/*
 * Draws a text watermark over a picked image and lets the user save the watermarked result as a
 * PNG. A picked file is decoded into the mutable bitmap field. Every change to the text, the
 * newline toggle, the color or one of the three seek bars calls setWater, which renders a new
 * image from that bitmap and shows it in binding.img. Saving reads the bitmap currently shown in
 * the image view, so it stores whatever setWater last displayed. The save runs on a background
 * thread and returns to the UI thread only for the toast.
 */
package com.renvevio.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.renvevio.app.R;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureWaterBinding;
import app.info.AppDialogUtil;
import app.info.StoragePaths;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import toast.ToastUtils;
import watermark.WatermarkText;
import renderer.WatermarkRenderer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureWaterActivity extends BaseActivity<ActivityPictureWaterBinding> {

    /**
     * Decoded picture the watermark is rendered onto; it stays null until an image has been
     * picked, which saveWatermarkedImage checks before saving.
     */
    private Bitmap bitmap = null;
    /**
     * Text handed to the renderer; it is kept between calls, so if no toggle button is checked
     * setWater reuses the previous value.
     */
    private String textContent = "";
    /**
     * Watermark color, starting as white; it is also the color the picker dialog opens on.
     */
    private int selectedColor = Color.WHITE;
    private WatermarkText watermarkText;

    private void handlePickedImage(Uri url) {
        if (url != null) {
            androidx.appcompat.app.KeyboardUtil.hideKeyboard(binding.getRoot());
            // The image area is shown before decoding, so it becomes visible even when the file
            // cannot be read.
            binding.constraint.setVisibility(View.VISIBLE);
            // Copied to a mutable ARGB_8888 bitmap, since BitmapFactory returns immutable bitmaps
            // by default. A file it cannot read leaves the current picture as it was.
            Bitmap decoded = BitmapFactory.decodeFile(StoragePaths.getPathFromUri(context, url));
            if (decoded == null) {
                return;
            }
            bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
            binding.img.setImageBitmap(bitmap);
            // Re-renders at once so the new picture appears with the current watermark settings.
            setWater();
        }
    }

    private void selectColor(View v) {
        // Custom picker without presets but with an alpha slider, opened on the current color so
        // each pick starts from the last choice.
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(ColorPickerDialog.TYPE_CUSTOM);
        builder.setAllowPresets(false);
        builder.setColor(selectedColor);
        builder.setShowAlphaSlider(true);
        ColorPickerDialog dialog = builder.create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                selectedColor = color;
                binding.color.setBackgroundColor(selectedColor);
                setWater();
                //result listener
            }

            @Override
            public void onDialogDismissed(int dialogId) {
                //dissmiss listener
            }
        });
        dialog.show(getSupportFragmentManager(), "选择图片颜色");
    }

    /**
     * Renders the watermark from the current inputs and shows it; with empty text it shows the
     * plain bitmap and an error instead.
     */
    private void setWater() {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError("请输入水印内容");
            binding.textInputLayout.setErrorEnabled(true);
            binding.img.setImageBitmap(bitmap);
        } else {
            // The toggle chooses how many newlines follow the text: none, one or two. With
            // button02 checked and input abc, the rendered text is abc followed by one newline.
            if (binding.toggle.getCheckedButtonId() == R.id.button01) {
                textContent = String.valueOf(binding.textInputEditText.getText());
            } else if (binding.toggle.getCheckedButtonId() == R.id.button02) {
                textContent = binding.textInputEditText.getText() + "\n";
            } else if (binding.toggle.getCheckedButtonId() == R.id.button03) {
                textContent = binding.textInputEditText.getText() + "\n\n";
            }
            watermarkText = new WatermarkText(textContent);
            watermarkText.color = selectedColor;
            // Seek bar 3 gives the text size, seek bar 2 the angle and seek bar 1 the alpha, each
            // taken as the bar's raw progress value.
            watermarkText.size = binding.seekbar3.getProgress();
            watermarkText.placement.angle = binding.seekbar2.getProgress();
            watermarkText.alpha = binding.seekbar1.getProgress();
            // A new renderer is built on every call with two empty lists and the flag true; its
            // result field is the image that gets displayed.
            WatermarkRenderer watermarkRenderer = new WatermarkRenderer(this,
                    bitmap,
                    new ArrayList<>(),
                    watermarkText,
                    new ArrayList<>(),
                    true);
            binding.img.setImageBitmap(watermarkRenderer.result);
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void displaySavedToast(String savedPath) {
        ToastUtils.success(context, "已保存到：" + AppDialogUtil.buildFilePath(savedPath, StoragePaths.getSaveDir(), "")).show();
    }

    private void saveImageToGallery() {
        // Files are named by time of day only; a save at 14:05:09 gives Image-14-05-09.png, so two
        // saves within one second get the same name.
        String fileNmae = "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png";
        // Saves the bitmap behind the image view's drawable, which is what setWater last displayed
        // rather than the bitmap field. A null path skips the media scan and only closes the
        // dialog.
        String savedFile = AppDialogUtil.saveBitmap(((BitmapDrawable) binding.img.getDrawable()).getBitmap(), "/演示应用/图片/", fileNmae);
        if (savedFile != null) {
            // The scan callback comes back off the UI thread, which is why the toast is posted
            // through runOnUiThread.
            MediaScannerConnection.scanFile(context, new String[]{savedFile}, null, (path, uri) -> {
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(uri);
                context.sendBroadcast(scanIntent);
                AppDialogUtil.progressDialog.dismiss();
                runOnUiThread(() -> displaySavedToast(savedFile));
            });
        } else {
            AppDialogUtil.progressDialog.dismiss();
        }
    }

    private void saveWatermarkedImage(View v) {
        // Only checks that an image was picked; with empty text the view holds the unmarked
        // picture, and that is what gets saved.
        if (bitmap == null) {
            ToastUtils.warning(this, "请选择图片").show();
        } else {
            // The dialog is shown on the UI thread before the work moves to a new thread; both
            // branches of saveImageToGallery dismiss it.
            AppDialogUtil.show(context);
            new Thread(this::saveImageToGallery).start();
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        //非夜间模式时使用深色图标
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("图片加水印");
        binding.ctl.setSubtitle("给图片添加文字水印");


        //设置Navigation Icon(Home键/返回键)的点击事件
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        //从图库选择图片
        ActivityResultLauncher<String> pickImage = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                this::handlePickedImage
        );//选择图片（打开图库）
        binding.button1.setOnClickListener(v -> pickImage.launch("image/*"));
        //保存图片
        binding.button2.setOnClickListener(this::saveWatermarkedImage);//保存图片
        binding.selectColor.setOnClickListener(this::selectColor);

        // Any check change in the toggle group re-renders, so switching the newline count updates
        // the preview.
        binding.toggle.addOnButtonCheckedListener(((group, checkedId, isChecked) -> setWater()));

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the empty-text error before each edit; onTextChanged then re-renders on
                // every keystroke and sets the error again if the edit leaves the field empty.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setWater();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            final public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Alpha is applied only when the user releases the bar, not while dragging, since
                // onProgressChanged does nothing.
                setWater();
            }

            @Override
            final public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            final public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

            }
        });
        binding.seekbar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            final public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // The angle uses the same release-only update.
                setWater();
            }

            @Override
            final public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            final public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

            }
        });
        binding.seekbar3.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            final public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // The text size uses the same release-only update.
                setWater();
            }

            @Override
            final public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            final public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

            }
        });
    }

    // Static forwarders for the shared click dispatchers
    public static void saveWatermarkedImage(PictureWaterActivity activity, View v) { activity.saveWatermarkedImage(v); }

    // Static forwarders for the shared click dispatchers
    public static void goBack(PictureWaterActivity activity, View v) { activity.onBackClicked(v); }
    public static void pickColor(PictureWaterActivity activity, View v) { activity.selectColor(v); }
    /**
     * Forwarder that launches the given launcher with the same image filter as button1.
     */
    public static void pickImage(ActivityResultLauncher launcher, View v) { launcher.launch("image/*"); }
}
