/*
 * Builds a settings page with a title fixed in code and three actions: joining a group chat, a
 * theme switch stored in SharedPreferences, and a donation dialog. Clicks reach private methods
 * through listener objects that are given this fragment, and the public static methods forward to
 * those private methods. The donation dialog gets its button listeners only once it is shown, and
 * the handlers dismiss it themselves. A theme change saves the flag and then closes the activity
 * stack. onShow and lazyLoad both fade the page in and lay a transparent status bar over the
 * toolbar.
 */
package com.renvevio.app.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.core.DialogWindowUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.activity.ActivityClickListener;
import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.activity.MultiTargetClickListener;
import com.renvevio.app.activity.ToolClickListener;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentHomeThreeBinding;

import app.ui.handler.DialogClickListener;
import app.info.AppDialogUtil;
import util.ToastUtils;

public class HomeThreeFragment extends BaseFragment<FragmentHomeThreeBinding> {

    private void openDonateDialog(View v) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setPositiveButton("捐赠", null)
                .setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.setTitle("支持作者");
        dialog.setMessage("我是一个普普通通他的农村人，目前在工厂里上班身边还带着怀孕的女朋友，这个工具箱是由我业余时间开发的，靠这个工具箱也没有任何收益，如果你觉得这个工具箱对你有帮助，可以考虑捐赠支持一下作者，谢谢！");
        // getButton returns the buttons only after the dialog has been shown, so binding waits for
        // the show listener. Setting a button's own click listener replaces the dialog's automatic
        // dismissal, which is why shareApp and openDonateLink call dismiss() themselves.
        dialog.setOnShowListener(d -> bindDialogButtons(dialog, d));
        dialog.show();

        // 对话框宽度设为屏幕宽度的九成
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Integer division runs before the multiply. A 1080 px wide screen gives 108 * 9 = 972 px,
        // and a 1085 px screen also gives 972.
        attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogWindowUtil.applyDialogWindow(dialog, attributes, 2131886374);

    }

    private void openGroupChat(View v) {
        // A missing "官方交流群" key is passed on as the text "null".
        AppDialogUtil.openGroupLink(context, String.valueOf(FirstActivity.config.get("官方交流群")));
    }

    @Override
    public void onInitView(Bundle state, FragmentHomeThreeBinding binding, FragmentActivity parentActivity) {

        // 设置标题
        binding.ctl.setTitle("设置");
        binding.ctl.setSubtitle("软件的相关配置");

        // 加入群聊
        binding.group.setOnClickListener(new ActivityClickListener(16, this));

        // 主题切换
        SharedPreferences preferences = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
        // The switch state is restored before its listener is attached. In the other order,
        // setChecked would fire applyTheme, which saves the flag and calls finishAffinity on every
        // view set-up. With no stored value the switch starts checked.
        binding.theme.setChecked(preferences.getBoolean("theme", true));
        binding.theme.setOnCheckedChangeListener((button, isChecked) -> applyTheme(button, isChecked));

        // 支持作者
        binding.donate.setOnClickListener(new ToolClickListener(18, this));
    }

    private void applyTheme(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor edit = context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit();
        edit.putBoolean("theme", isChecked);
        // apply() writes to disk in the background but updates the in-memory preferences at once.
        // The new value is therefore readable even though finishAffinity closes this activity and
        // those below it in the task right away.
        edit.apply();
        context.finishAffinity();
    }

    private void shareApp(AlertDialog dialog, View v) {
        dialog.dismiss();
        ToastUtils.makeText(context, "将软件分享给亲朋好友使用也是对作者的支持喔！", Toast.LENGTH_LONG).show();
    }

    private void openDonateLink(AlertDialog dialog, View v) {
        dialog.dismiss();
        // A missing "捐赠链接" key parses as the URI text "null". If no installed app can view the
        // URI, startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get("捐赠链接")));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        context.startActivity(intent);
    }

    // 以下静态方法供外部点击监听调用
    public static void showDonateDialog(HomeThreeFragment fragment, View view) {
        fragment.openDonateDialog(view);
    }

    public static void onShareClick(HomeThreeFragment fragment, AlertDialog dialog, View view) {
        fragment.shareApp(dialog, view);
    }

    public static void onDonateLinkClick(HomeThreeFragment fragment, AlertDialog dialog, View view) {
        fragment.openDonateLink(dialog, view);
    }

    public static void onGroupClick(HomeThreeFragment fragment, View view) {
        fragment.openGroupChat(view);
    }

    @Override
    public void onShow() {
        // ImmersionBar calls only record settings, and nothing reaches the window until init()
        // runs, so any new option must come before it.
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0f, 1f).setDuration(1000).start();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // The whole uiMode value is compared, not a masked part of it. Dark status-bar text and
        // dark navigation icons are used for every value except exactly 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);

        immersionBar.init();

    }

    @Override
    public void lazyLoad() {
        // Repeats the onShow setup, so the bar looks the same whichever of the two runs.
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0f, 1f).setDuration(1000).start();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);

        immersionBar.init();
    }

    @Override
    public void onHidden() {
    }

    private void bindDialogButtons(final AlertDialog dialog, final DialogInterface dialogInterface) {
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // The positive button gets a MultiTargetClickListener with index 1, and the negative one a
        // DialogClickListener with 0. Both hold this fragment and the dialog, and the classes
        // themselves decide which handler each one reaches.
        positiveButton.setOnClickListener(new MultiTargetClickListener(1, this, dialog));
        negativeButton.setOnClickListener(new DialogClickListener(this, dialog, 0));
    }
}
