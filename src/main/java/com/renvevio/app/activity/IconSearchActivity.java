package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.IconSearchAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityIconSearchBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import app.icons.IconSelection;
import app.info.AppDialogUtil;
import app.info.StoragePaths;
import app.listeners.ActionDispatcher;
import app.listeners.DispatchAdapter;
import callback.ResultCallback;
import http.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "图标库搜索" (搜索矢量图标). Searches the icon library (address from the config under 图标库搜索接口) for the typed
 * keyword and shows the icons' SVGs in a grid; a tapped icon opens a dialog to save its SVG file or copy its markup.
 */
public class IconSearchActivity extends BaseActivity<ActivityIconSearchBinding> {
    /**
     * This is the list the adapter was built on; it is cleared and refilled in place so
     * notifyDataSetChanged is enough.
     */
    private final ArrayList<HashMap<String, Object>> icons = new ArrayList<>();

    /** The icon the dialog shows. */
    private HashMap<String, Object> current;

    /** Searches for the typed keyword. */
    public static void onButtonClick(IconSearchActivity activity, View v) {
        // The empty keyword check runs before the loading check, so the hint shows even during a
        // load.
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.showToast(activity, "请输入关键词").show();
            return;
        }
        // While loading, taps start no second request.
        if (AppDialogUtil.isLoading()) {
            return;
        }
        AppDialogUtil.showLoading(activity.context);
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = String.valueOf(FirstActivity.config.get("图标库搜索接口"));
        request.addParam("keyword", String.valueOf(activity.binding.textInputEditText.getText()).trim());
        request.build().enqueue(new Reply(activity));
    }

    /** Hands the reply to onSearchResult; a failed request shows the error. */
    private static final class Reply extends ResultCallback<String> {
        private final IconSearchActivity activity;

        Reply(IconSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String body) {
            // Posted with runOnUiThread so the list and toast updates happen on the UI thread.
            activity.runOnUiThread(new ApkShareRunnable(activity, body, 2));
        }

        @Override
        public void onError(Exception e) {
            AppDialogUtil.loadingDialog.dismiss();
            AppDialogUtil.showError(activity, "", e.toString());
        }
    }

    public static void onDialogClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /** Copies the SVG markup of the icon the dialog shows. */
    public static void copySvg(IconSearchActivity activity, View v) {
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // current is set by showIconDialog, so this copies the markup of the icon opened last.
        clip.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(activity.current.get("show_svg"))));
        ToastUtils.showSuccessToast(activity, "复制成功").show();
    }

    /** Saves the chosen icon as /示例应用/图标/<name>.svg and scans it. */
    public static void saveIcon(IconSearchActivity activity, IconSelection selection) {
        // Characters \ / : * ? " < > | become _, so "a/b:c" is saved as a_b_c.svg; an existing
        // file of that name is overwritten.
        File file = new File(StoragePaths.getRootPath() + "/示例应用/图标/", selection.name.replaceAll("[\\\\/:*?\"<>|]", "_") + ".svg");
        // The mkdirs result is not checked; if the folder cannot be made, opening the file fails
        // and is caught below.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(selection.svg.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ToastUtils.showToast(activity, "保存失败").show();
            return;
        }
        // The scan runs only after a complete write.
        MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
        ToastUtils.showSuccessToast(activity, "已保存到：" + file.getPath()).show();
    }

    /** Opens the dialog of a tapped icon: its SVG large, save, copy and close. */
    public static void showIconDialog(IconSearchActivity activity, HashMap item) {
        // Set before the dialog opens, so copySvg reads this icon.
        activity.current = item;
        SVGImageView image = new SVGImageView(activity);
        // The image is at least a third of the screen width tall.
        image.setMinimumHeight(activity.getResources().getDisplayMetrics().widthPixels / 3);
        try {
            // Markup that does not parse leaves the image empty, but the dialog still opens.
            image.setSVG(SVG.getFromString(String.valueOf(item.get("show_svg"))));
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
        // Buttons are given null listeners and wired after show(), because getButton returns null
        // before the dialog is shown. Own button listeners also stop the automatic dismiss, so
        // save dismisses explicitly.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(String.valueOf(item.get("name")))
                .setView(image)
                .setPositiveButton("保存", null)
                .setNeutralButton("复制代码", null)
                .setNegativeButton("关闭", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            new ActionDispatcher(0, activity).onIconSelected(new IconSelection(String.valueOf(item.get("name")),
                    String.valueOf(item.get("show_svg"))));
            dialog.dismiss();
        });
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new ToolClickListener(2, activity));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DismissClickListener(dialog, 0));
    }

    /** Shows the icons of the reply (a JSON list of {name, show_svg}), or a hint when there are none. */
    public static void onSearchResult(IconSearchActivity activity, String result) {
        // Dismissed before parsing, so the dialog closes even when the reply cannot be read.
        AppDialogUtil.loadingDialog.dismiss();
        // Cleared before parsing, so a failed or empty reply also empties the grid.
        activity.icons.clear();
        try {
            // A parameterized token, not an anonymous TypeToken: IconSearchActivity$2 is a written class.
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson(result,
                    TypeToken.getParameterized(ArrayList.class, HashMap.class).getType());
            // fromJson gives null for an empty body.
            if (list != null) {
                activity.icons.addAll(list);
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        // Notified on every path, so the grid always matches the list.
        activity.binding.rv.getAdapter().notifyDataSetChanged();
        if (activity.icons.isEmpty()) {
            ToastUtils.showToast(activity, "未搜索到图标").show();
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
        binding.ctl.setTitle("图标库搜索");
        binding.ctl.setSubtitle("搜索矢量图标");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        IconSearchAdapter adapter = new IconSearchAdapter(icons);
        adapter.setOnItemClickListener(new DispatchAdapter(5, new IconSearchActivity$2(this)));
        // Four icons per row.
        binding.rv.setLayoutManager(new GridLayoutManager(context, 4));
        binding.rv.setAdapter(adapter);
        binding.button.setOnClickListener(new ActivityClickDispatcher(3, this));
    }
}
