package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.activity.parse.UrlHolder;
import com.renvevio.app.adapter.YellowOneAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityVipVideoParseBinding;

import java.util.HashMap;

import app.listeners.ViewActionHandler;
import toast.ToastUtils;

/**
 * Screen "VIP视频解析" (全网VIP视频免费看): the official platforms of config 官方影视 open in the browser to find a video;
 * its pasted link, put behind a parse line chosen from config 影视解析接口, is opened in the player app or copied.
 */
public class VipVideoParseActivity extends BaseActivity<ActivityVipVideoParseBinding> {

    public static void onParseClick(VipVideoParseActivity activity, View v) {
        // Input of only whitespace passes here. It is trimmed later, which leaves only the line's
        // prefix.
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.makeText(activity.context, "请输入视频链接").show();
            return;
        }
        // One item per configured line, in list order, so the dialog index picks the matching
        // movies_api entry.
        String[] names = new String[FirstActivity.movies_api.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(FirstActivity.movies_api.get(i).get("标题"));
        }
        // -1 leaves no line preselected, so tapping a line is itself the action.
        new MaterialAlertDialogBuilder(activity.context).setTitle("选择解析线路")
                .setSingleChoiceItems(names, -1, new DialogChoiceClickListener(activity, 0)).show();
    }

    public static void onButtonClick(VipVideoParseActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void onMovieItemClick(VipVideoParseActivity activity, View v, HashMap<String, String> item, int position) {
        // A missing "链接" is passed as the text "null".
        activity.startActivity(new Intent(activity.context, BrowserActivity.class).putExtra("网址", String.valueOf(item.get("链接"))));
    }

    public static void onApiSelected(VipVideoParseActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Plain concatenation with no encoding: line prefix plus trimmed link, e.g. prefix
        // "p?url=" and link "v" give "p?url=v".
        UrlHolder url = new UrlHolder(FirstActivity.movies_api.get(which).get("接口")
                + String.valueOf(activity.binding.textInputEditText.getText()).trim());
        // The buttons get null listeners and are rewired after show(), because getButton returns
        // them only once the dialog is shown. A listener set this way also keeps the dialog open
        // after a tap.
        AlertDialog result = new MaterialAlertDialogBuilder(activity.context).setTitle("解析成功").setMessage(url.getUrl())
                .setPositiveButton("播放", null).setNeutralButton("复制", null).show();
        result.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new LinkOpenClickListener(0, new VipVideoParseActivity$1(activity, activity), url));
        result.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new ToolClickListener(14, url));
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
        binding.ctl.setTitle("VIP视频解析");
        binding.ctl.setSubtitle("全网VIP视频免费看");
        binding.toolbar.setNavigationOnClickListener(new HomeClickListener(15, this));
        binding.button.setOnClickListener(new ActivityClickListener(11, this));
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        YellowOneAdapter adapter = new YellowOneAdapter(FirstActivity.movies);
        adapter.setOnItemClickListener(new ViewActionHandler(8, this));
        binding.rv.setAdapter(adapter);
    }
}
