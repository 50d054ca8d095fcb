package com.renvevio.app.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureGreyBinding;

import app.listeners.ActionHandler;
import toast.ToastUtils;

/**
 * Screen "图片黑白化" (把图片转为黑白). Turns a picked image black and white; save writes it to the pictures folder.
 */
public class PictureGreyActivity extends BaseActivity<ActivityPictureGreyBinding> {
    private ActivityResultLauncher<String> picker;

    /** The picked image as decoded, and the filtered result shown and saved. */
    private Bitmap source;

    private Bitmap result;

    /**
     * Picker result entry; GetContent passes null when the user backs out, and show ignores that.
     */
    public static void applyResult(PictureGreyActivity activity, Uri uri) {
        activity.show(uri);
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // Dark status bar and navigation icons unless uiMode is exactly 33, the normal UI type
        // with night mode on; any other extra mode bit makes this true.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("图片黑白化");
        binding.ctl.setSubtitle("把图片转为黑白");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        picker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActionHandler(0, this));
        binding.pick.setOnClickListener(v -> picker.launch("image/*"));
        binding.save.setOnClickListener(v -> save());
    }

    /** Shows the filtered picture of uri; an unreadable file only shows a hint. */
    private void show(Uri uri) {
        if (uri == null) {
            return;
        }
        // A failed read leaves source null, so a later refresh does nothing.
        source = ImageFilters.load(context, uri);
        if (source == null) {
            ToastUtils.showToast(context, "图片读取失败").show();
            return;
        }
        refresh();
    }

    /**
     * A no-op until an image has loaded, so result stays null and save only shows a hint.
     */
    private void refresh() {
        if (source != null) {
            result = ImageFilters.grey(source);
            binding.img.setImageBitmap(result);
        }
    }

    /**
     * Saves the filtered result, not the source.
     */
    private void save() {
        if (result == null) {
            ToastUtils.showToast(context, "请选择图片").show();
            return;
        }
        ImageFilters.saveAndTell(this, result);
    }
}
