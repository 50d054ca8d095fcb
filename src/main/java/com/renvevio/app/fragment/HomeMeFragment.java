/*
 * Fills a profile page from the SharedPreferences file "sp" and the shared FirstActivity.config
 * map: titles, avatar, account name and a member or ordinary-user badge. Each tappable row gets a
 * listener object holding a numeric code and this fragment, and the public static forwarders at
 * the end let those objects call the instance handlers, which mostly open screens or addresses
 * taken from config. Card-key activation runs as a dialog whose buttons are wired once it is
 * shown, then as a POST with the stored email and token whose reply text decides success. Logout
 * clears the stored credentials and restarts at the login screen.
 */
package com.renvevio.app.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.MapValues;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvevio.app.R;
import com.renvevio.app.activity.AboutActivity;
import com.renvevio.app.activity.ActionClickListener;
import com.renvevio.app.activity.ActivityClickDispatcher;
import com.renvevio.app.activity.ActivityClickListener;
import com.renvevio.app.activity.BrowserActivity;
import com.renvevio.app.activity.ClickRouter;
import com.renvevio.app.activity.DialogButtonListener;
import com.renvevio.app.activity.DialogShowListener6;
import com.renvevio.app.activity.DownloadActivity;
import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.activity.HomeClickListener;
import com.renvevio.app.activity.LoginActivity;
import com.renvevio.app.activity.MenuClickListener2;
import com.renvevio.app.activity.ToolClickListener;
import com.renvevio.app.activity.ToolPageClickDispatcher;
import com.renvevio.app.activity.ToolPageClickDispatcherV2;
import com.renvevio.app.activity.VipActivity;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentHomeMeBinding;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import app.device.RomUtils;
import http.PostRequest;
import app.info.AppDialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import net.ActivityCallback;
import com.google.gson.reflect.TypeToken;
import toast.ToastUtils;
import app.ui.CopyClickListener;
import app.ui.DecryptClickListener;

public class HomeMeFragment extends BaseFragment<FragmentHomeMeBinding> {

    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void lazyLoad() {

        // Slides the root up from a 120-pixel offset while fading it in from transparent; the two
        // animators run in parallel over the same second. onShow repeats this, so the page
        // animates each time it becomes visible and not only on first load.
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(binding.getRoot(), "translationY", 120, 0);
        moveIn.setDuration(1000);
        moveIn.start();

        ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0f, 1.0f);
        moveIn2.setDuration(1000);
        moveIn2.start();

    }

    @Override
    public void onShow() {

        ObjectAnimator moveIn = ObjectAnimator.ofFloat(binding.getRoot(), "translationY", 120, 0);
        moveIn.setDuration(1000);
        moveIn.start();

        ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0f, 1.0f);
        moveIn2.setDuration(1000);
        moveIn2.start();

    }

    @Override
    public void onHidden() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeMeBinding binding, FragmentActivity context) {
        MapValues.setText(FirstActivity.config, "界面五标题", binding.title);
        MapValues.setText(FirstActivity.config, "界面五副标题", binding.subtitle);

        // The avatar URL is built from the stored account. When no account is stored, the same
        // fixed fallback is used here and for the name below.
        android.support.v4.media.GlideCrossFade.withCrossFade(300, true, Glide.with(this.context).load("https://q1.qlogo.cn/g?b=qq&nk=" + this.context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("账号", "100000001") + "&s=640").circleCrop()).into(binding.icon);
        // Shows the raw stored account string. After logout the account is stored as an empty
        // string, so the name is blank rather than the fallback, because getString only falls back
        // when the key is absent.
        binding.name.setText(this.context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("账号", "100000001"));
        // Membership is shown only when the stored "user" value is exactly the string "true"; an
        // absent key reads as empty and takes the ordinary-user branch.
        if (this.context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("user","").equals("true")){
            binding.size.setText("超级会员");
            binding.materialbutton1.setText("续费会员");
            binding.vipTitle.setText("续费会员");
            binding.vipDate.setText(this.context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("time","") + " 到期");
            binding.vipImg.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(R.drawable.vip).into(binding.vipImg);

        }else{
            // Only the badge text and image change here; the button labels and the badge
            // visibility keep whatever the layout sets.
            binding.size.setText("普通用户");
            Glide.with(this.context).load(R.drawable.cmn_img).into(binding.vipImg);
        }

        // Each row gets a listener object built from a numeric code and this fragment. The code is
        // read per listener class, so the 19 used here and on gxrz belongs to two different
        // classes and need not mean the same thing.
        binding.download.setOnClickListener(new HomeClickListener(19, this));
        binding.gyrj.setOnClickListener(new ActivityClickDispatcher(15, this));
        binding.xiazai.setOnClickListener(new ToolClickListener(17, this));
        binding.liuyan.setOnClickListener(new ToolPageClickDispatcher(13, this));
        binding.gxrz.setOnClickListener(new ClickRouter(19, this));
        binding.yhxy.setOnClickListener(new DecryptClickListener(16, this));
        binding.yszc.setOnClickListener(new ActionClickListener(21, this));
        binding.kami.setOnClickListener(new CopyClickListener(24, this));
        binding.qunliao.setOnClickListener(new ToolPageClickDispatcherV2(21, this));
        binding.materialbutton1.setOnClickListener(new MenuClickListener2(16, this));
        binding.iconCard1.setOnClickListener(new ActivityClickListener(15, this));

    }

    public void openDownloads(View view) {
        Intent intent = new Intent(context, DownloadActivity.class);
        startActivity(intent);
    }

    public void openFeedback(View view) {
        Intent intent = new Intent(context, BrowserActivity.class);
        // The target address is read from config at click time; a missing key gives the text
        // "null" as the address.
        intent.putExtra("网址", String.valueOf(FirstActivity.config.get("意见反馈")));
        startActivity(intent);
    }

    public void showUpdateLog(View view) {
        AppDialogUtil.showMessageDialog(this.context, "更新日志", String.valueOf(FirstActivity.config.get("更新日志")));
    }

    public void openUserAgreement(View view) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("网址", String.valueOf(FirstActivity.config.get("用户协议")));
        startActivity(intent);
    }

    public void openPrivacyPolicy(View view) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("网址", String.valueOf(FirstActivity.config.get("隐私政策")));
        startActivity(intent);
    }

    public void openCardPurchase(View view) {
        // Opens the purchase address with the system VIEW action, so any app that handles the URI
        // shows it, unlike the in-app BrowserActivity used by the feedback and policy rows.
        Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get("卡密购买地址")));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        this.context.startActivity(intent);
    }

    public void openVip(View view) {
        context.startActivity(new Intent(context, VipActivity.class));
    }

    public void showActivationDialog(View view) {
        // Both buttons get null listeners here. Their real handlers are attached after showing,
        // which replaces the default click handling, so a tap no longer closes the dialog by
        // itself and an invalid key can keep it open.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("激活会员",null).setNegativeButton("购买卡密",null).create();
        dialog.setTitle("激活与续费");
        dialog.setMessage("请输入卡密来续费/激活软件的使用特权");
        View main = View.inflate(context, R.layout.activity_activation_card, null);
        dialog.setView(main);
        TextInputLayout input = main.findViewById(R.id.text_input);
        TextInputEditText edit = main.findViewById(R.id.edit_text);
        input.setHint("请输入卡密");
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit clears the error shown by a failed empty-key check.
                input.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Buttons exist only once the dialog is shown, so the wiring is deferred to a show
        // listener that receives the dialog, the field and its layout.
        dialog.setOnShowListener(new DialogShowListener6(this, dialog, edit, input, 1));
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Width is set after show() to nine tenths of the screen width using integer steps: a
        // width of 1080 pixels gives 1080 / 10 = 108, times 9 = 972.
        attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
        dialog.getWindow().setAttributes(attributes);
    }

    // Wires the dialog buttons once the activation dialog is shown
    public void onActivationDialogShow(AlertDialog dialog, TextInputEditText text, TextInputLayout layout, DialogInterface di) {
        View positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // The positive button validates and submits the key; the dialog is closed only from the
        // success branch of the request.
        positive.setOnClickListener(view -> activateCard(text, layout, dialog, view));
        // The negative button goes to a listener with code 19 and this fragment instead of closing
        // the dialog.
        negative.setOnClickListener(new com.renvevio.app.activity.MenuClickListener(19, this));
    }

    // Sends the entered card key to the server and reports the reply's "msg"
    private void activateCard(TextInputEditText text, TextInputLayout layout, AlertDialog dialog, View view) {
        // An empty field shows an inline error and sends nothing.
        if (TextUtils.isEmpty(text.getText())) {
            layout.setError("请输入卡密");
            layout.setErrorEnabled(true);
        } else if (!AppDialogUtil.isBusy()) {
            AppDialogUtil.showLoading(context);
            try {
                PostRequest request = new PostRequest();
                // The base address is stored encoded and decoded at run time, then joined with the
                // endpoint path.
                request.url = RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9").concat("api/gift.php");
                request.addParam("email", context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("email", ""));
                request.addParam("token", context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("token", ""));
                request.addParam("gift", String.valueOf(text.getText()));
                request.build().enqueue(new ActivityCallback() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(Object o) {
                        String s = (String) o;
                        // The loading dialog is closed first in both callbacks, so it goes away
                        // however the request ends.
                        AppDialogUtil.loadingDialog.dismiss();
                        try {
                            HashMap<String, Object> result = new Gson().fromJson(s, new TypeToken<HashMap<String, Object>>(){}.getType());
                            // Success is decided by the reply's msg containing the success word,
                            // not by a status code. For example, a msg of "激活成功" closes the
                            // dialog. Any other msg, or "null" when msg is absent, is shown as an
                            // error toast and the dialog stays open.
                            if (String.valueOf(result.get("msg")).contains("成功")) {
                                dialog.dismiss();
                                ToastUtils.success(HomeMeFragment.this.context, "激活成功，请重启软件").show();
                            } else {
                                ToastUtils.error(HomeMeFragment.this.context, String.valueOf(result.get("msg"))).show();
                            }
                        } catch (JsonParseException e) {
                            // A reply that is not valid JSON is only logged: no toast appears and
                            // the dialog stays open.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Network failures close the loading dialog without any message, leaving
                        // the activation dialog open for another try.
                        AppDialogUtil.loadingDialog.dismiss();
                    }
                });
            } catch (UnsupportedEncodingException e) {
                // The checked encoding exception from building the request is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    public void logout(View view) {
        // Account and password are overwritten with empty strings, not removed, in two separate
        // asynchronous edits.
        this.context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("账号", "").apply();
        this.context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("密码", "").apply();
        // finishAffinity closes this task's activities before the login screen starts, so back
        // does not return to the signed-in pages.
        this.context.finishAffinity();
        startActivity(new Intent(this.context, LoginActivity.class));
    }

    public void joinGroup(View view) {
        // The group key is read from config at click time and handed to the dialog helper as text.
        AppDialogUtil.showGroupDialog(this.context, String.valueOf(FirstActivity.config.get("群KEY")));
    }

    public void openAbout(View view) {
        Intent intent = new Intent(context, AboutActivity.class);
        startActivity(intent);
    }

    public void startBackgroundTask(View view) {
        // The runnable runs on a new plain thread so its work stays off the UI thread; nothing
        // waits for it or reports when it ends.
        new Thread(new androidx.activity.DiskCacheClearRunnable(2, context)).start();
    }

    // Static forwarders for the shared click dispatchers (activity.*Listener/*Dispatcher, app.ui.*)
    public static void openDownloads(HomeMeFragment f, View v) { f.openDownloads(v); }
    public static void openFeedback(HomeMeFragment f, View v) { f.openFeedback(v); }
    public static void openUserAgreement(HomeMeFragment f, View v) { f.openUserAgreement(v); }
    public static void openCardPurchase(HomeMeFragment f, View v) { f.openCardPurchase(v); }
    public static void openVip(HomeMeFragment f, View v) { f.openVip(v); }
    public static void logout(HomeMeFragment f, View v) { f.logout(v); }
    public static void joinGroup(HomeMeFragment f, View v) { f.joinGroup(v); }
    public static void openAbout(HomeMeFragment f, View v) { f.openAbout(v); }
    public static void startBackgroundTask(HomeMeFragment f, View v) { f.startBackgroundTask(v); }
}
