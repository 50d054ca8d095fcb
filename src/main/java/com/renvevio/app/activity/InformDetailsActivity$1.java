package com.renvevio.app.activity;

import android.annotation.SuppressLint;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.renvevio.app.databinding.ActivityInformDetailsBinding;
import com.renvevio.app.xrichtext.XRichText;

import java.util.HashMap;

import callback.ActivityCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.info.AppDialogUtil;

/**
 * InformDetailsActivity's details callback: fills the notice's title, time and rich-text content from the reply;
 * held by its rich-text callback (InformDetailsRichTextCallback).
 */
public class InformDetailsActivity$1 extends ActivityCallback {
    /**
     * The activity whose views this callback fills.
     */
    public final InformDetailsActivity this$0;

    public InformDetailsActivity$1(InformDetailsActivity owner) {
        this.this$0 = owner;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(Object data) {
        // The reply is expected to be a String.
        String response = (String) data;
        // The dialog is dismissed before parsing, so it also closes when the JSON
        // turns out to be malformed.
        AppDialogUtil.dialog.dismiss();
        ActivityInformDetailsBinding binding = InformDetailsActivity.getBinding(this$0);
        try {
            HashMap map = new Gson().fromJson(response, new MapTypeToken().getType());
            // The page is filled only when "msg" contains 成功. Any other reply
            // leaves the title and content empty without any message.
            if (String.valueOf(map.get("msg")).contains("成功")) {
                // The layout change from filling the page is animated.
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                // A missing key shows as the literal text "null", because
                // String.valueOf is given a null value.
                binding.ctl.setTitle(String.valueOf(map.get("name")));
                binding.ctl.setSubtitle(String.valueOf(map.get("time")));
                XRichText rtv = binding.rtv;
                // Here "this" is the callback, not the activity.
                rtv.callback = new InformDetailsRichTextCallback(this);
                rtv.imageLoader = new androidx.constraintlayout.core.state.GlideImageLoader(6);
                // The callback and image loader are set before the content is given to text.
                rtv.text(String.valueOf(map.get("content")));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        // An error only closes the dialog; the page stays empty with no message.
        AppDialogUtil.dialog.dismiss();
    }
}
