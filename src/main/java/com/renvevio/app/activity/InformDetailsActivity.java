/*
 * Shows the details of one notice picked by the launching Intent's "id" extra. On creation it
 * inflates the view binding, styles the status bar and wires the toolbar back arrow. Unless an
 * AppDialogUtil loading dialog is already up, it shows one and sends an HTTP request carrying the
 * saved email, token and id. The reply goes to InformDetailsActivity$1, which is given this
 * activity. The static methods expose the private binding and the back handling outside the class.
 */
package com.renvevio.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.R;
import com.renvevio.app.databinding.ActivityInformDetailsBinding;
import com.renvevio.app.xrichtext.XRichText;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import callback.ActivityCallback;
import app.device.RomUtils;
import http.HttpRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.info.AppDialogUtil;

public class InformDetailsActivity extends AppCompatActivity {


    private ActivityInformDetailsBinding binding;

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInformDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.content_background)
                .transparentStatusBar()
                .autoDarkModeEnable(true)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("");
        binding.ctl.setSubtitle("");
        binding.toolbar.setNavigationOnClickListener(view -> handleBackClick(this, view));

        // If a dialog is already showing, neither the dialog nor the request is started, so
        // nothing loads for this screen.
        if (!AppDialogUtil.isDialogShowing()) {
            AppDialogUtil.show(this);
            //消息
            try {
                HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
                // The base address comes from RomUtils.decryptHexString on a fixed hex argument,
                // and the endpoint path is appended to it.
                httpRequestBuilder.url = RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9").concat("api/wrie_tali.php");
                // Email and token are read from the private "sp" preferences file; when a key is
                // missing an empty string is sent and the request still goes out.
                httpRequestBuilder.addParam("email", this.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("email", ""));
                httpRequestBuilder.addParam("token", this.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("token", ""));
                httpRequestBuilder.addParam("id", getIntent().getStringExtra("id"));
                // enqueue runs the call asynchronously, so onCreate returns before any result
                // arrives.
                httpRequestBuilder.execute().enqueue(new InformDetailsActivity$1(InformDetailsActivity.this));
            } catch (UnsupportedEncodingException e) {
                // The checked encoding error is rethrown unchecked, so it escapes onCreate; the
                // dialog shown above is not dismissed on this path.
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * 处理返回按钮点击事件
     *
     * @param view 视图
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * A static bridge for the toolbar lambda; it only forwards to the private onBackClicked.
     */
    public static void handleBackClick(InformDetailsActivity activity, View view) {
        activity.onBackClicked(view);
    }

    /**
     * 获取ViewBinding绑定对象
     *
     * @param activity Activity实例
     * @return 绑定对象
     */
    public static ActivityInformDetailsBinding getBinding(InformDetailsActivity activity) {
        // Returns the binding held by the given activity, which is null until that activity's
        // onCreate has run.
        return activity.binding;
    }
}
