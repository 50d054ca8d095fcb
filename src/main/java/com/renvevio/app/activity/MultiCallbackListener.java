package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.activity.disk.PanTwoFragment$2;
import com.renvevio.app.base.BaseAdapter;

import java.util.HashMap;

/**
 * Item-click dispatcher of a result list: kind 4 is a cloud-disk result of PanTwoFragment (the
 * target is its page callback); it shows the result's detail dialog, whose "打开" opens the share
 * page (wired by DialogShowListener kind 2).
 */
public final class MultiCallbackListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public MultiCallbackListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        switch (this.kind) {
            case 4:
            // Every kind takes this branch, so target must be a PanTwoFragment$2.
            default:
                PanTwoFragment$2 callback = (PanTwoFragment$2) this.target;
                HashMap<String, Object> result = (HashMap<String, Object>) item;
                AlertDialog dialog = new MaterialAlertDialogBuilder(callback.this$0.context)
                        .setPositiveButton("打开", null)
                        .setNeutralButton("取消", null)
                        .create();
                // The name may contain HTML markup, so it is rendered rather than shown raw.
                dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(result.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                // In the url path, /s/ is replaced by /cv/ and the result is appended to the fixed
                // host, so /s/abc becomes /cv/abc.
                dialog.setMessage("https://www.maoliyun.com" + String.valueOf(result.get("url")).replace("/s/", "/cv/"));
                // The 打开 button is wired on show, once the button exists.
                dialog.setOnShowListener(new DialogShowListener(2, dialog, callback, result));
                dialog.show();
                return;
        }
    }
}
