/*
 * Lets the user pick an image from the gallery, shows its resolved file path, uploads that file as
 * a multipart part to a fixed endpoint and displays the text that comes back, which can then be
 * copied to the clipboard. The picker result lands in handlePickedImage, which writes the path
 * into binding.path. upload reads the path back from that same view, so the text field is the only
 * place the selection is kept. The progress dialog opened before the request is closed by both the
 * success and the error callback.
 */
package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import callback.ResultCallback;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureUrlBinding;
import app.info.AppDialogUtil;
import app.info.StoragePaths;
import http.UploadBuilder;
import toast.ToastUtils;

import java.io.File;

public class PictureUrlActivity extends BaseActivity<ActivityPictureUrlBinding> {
    /**
     * Receives the GetContent result; the Uri is null when the user leaves the picker without
     * choosing, and then the screen is left unchanged.
     */
    private void handlePickedImage(Uri url) {
        if (url != null) {
            androidx.appcompat.app.KeyboardUtil.hideKeyboard(binding.getRoot());
            binding.card.setVisibility(View.VISIBLE);
            binding.path.setText(StoragePaths.getPathFromUri(context,url));
        }
    }

    private void upload(View v) {
        // An empty path field means nothing has been picked yet, so no request is built.
        if (TextUtils.isEmpty(binding.path.getText())) {
            ToastUtils.warning(this, "请选择图片").show();
        } else {

            AppDialogUtil.show(this);

            UploadBuilder uploadBuilder = new UploadBuilder();

            uploadBuilder.url = "https://pic.sogou.com/pic/upload_pic.jsp";

            // The part is named after the last path segment, so a path such as
            // /storage/emulated/0/DCIM/a.jpg uploads as a.jpg.
            uploadBuilder.files.add(new UploadBuilder.FilePart(new File(String.valueOf(binding.path.getText())).getName(), new File(String.valueOf(binding.path.getText()))));
            uploadBuilder.build()
                    .execute(new ResultCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            //成功
                            String s = (String) result;
                            AppDialogUtil.progressDialog.dismiss();
                            // Animates the layout change caused by the result text appearing in
                            // the text view.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.textview.setText(s);
                        }

                        @Override
                        public void onError(Exception e) {
                            //失败
                            String ss = e.toString();
                            AppDialogUtil.showError(PictureUrlActivity.this, "", ss);
                            AppDialogUtil.progressDialog.dismiss();
                        }
                    });
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void copyText(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        // Copies whatever the result view holds at the moment of the click, under the label
        // clipboard.
        ClipData clipData = ClipData.newPlainText("clipboard", String.valueOf(binding.textview.getText()));
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.success(this, "复制成功").show();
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
        binding.ctl.setTitle("图片转链接");
        binding.ctl.setSubtitle("将图片转换成一条链接");


        //设置Navigation Icon(Home键/返回键)的点击事件
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        //从图库选择图片
        ActivityResultLauncher<String> pickImage = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                this::handlePickedImage
        );//选择图片（打开图库）
        // The launcher is registered in initActivity, ahead of any click, because the androidx
        // result API refuses registration once the activity has started; the click only launches
        // it with an image MIME filter.
        binding.button1.setOnClickListener(v -> pickImage.launch("image/*"));
        //上传图片
        binding.button2.setOnClickListener(this::upload);//上传图片
        binding.copy.setOnClickListener(this::copyText);//复制结果

    }

    // Static forwarders for the shared click dispatchers
    public static void goBack(PictureUrlActivity activity, View v) { activity.onBackClicked(v); }
    /**
     * Forwarders that let code outside the class reach the private handlers; pickImage launches
     * the given launcher with the same image filter as button1.
     */
    public static void copyResult(PictureUrlActivity activity, View v) { activity.copyText(v); }
    public static void pickImage(ActivityResultLauncher launcher, View v) { launcher.launch("image/*"); }
}
