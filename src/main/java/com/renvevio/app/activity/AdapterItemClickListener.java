package com.renvevio.app.activity;

import android.content.Intent;
import android.view.View;

import com.renvevio.app.base.BaseAdapter;

import java.util.HashMap;

import app.info.AppDialogUtil;

/**
 * Item-click dispatcher of LanFloderActivity's file list (kind 1, target its LanFolderResultCallback):
 * a sub-folder opens another LanFloderActivity, a file opens LanAppDetailsActivity, both with the
 * link built from the folder's host and the item's id, and the screen's "position" passed on.
 */
public final class AdapterItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public AdapterItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int index, Object object) {
        HashMap item = (HashMap) object;
        // The kind is not used: every kind runs this branch.
        switch (this.kind) {
            case 1:
            default:
                LanFloderActivity activity = ((LanFolderResultCallback) this.target).callback.this$0;
                // Wraps what extractBetween returns for the markers "http" and ".com/" back in
                // those markers. Item ids are appended to this host.
                String host = "http" + AppDialogUtil.extractBetween(activity.getIntent().getStringExtra("url"), "http", ".com/") + ".com/";
                int position = activity.getIntent().getIntExtra("position", 0);
                Intent intent;
                // A "time" field containing "文件夹" marks a folder; anything else opens as a file.
                if (String.valueOf(item.get("time")).contains("文件夹")) {
                    intent = new Intent(activity, LanFloderActivity.class);
                    intent.putExtra("name", String.valueOf(item.get("name_all")));
                    intent.putExtra("url", host + item.get("id"));
                } else {
                    intent = new Intent(activity, LanAppDetailsActivity.class);
                    // Removes every ".apk" in the name, not only a trailing one. A missing field
                    // shows as "null".
                    intent.putExtra("title", String.valueOf(item.get("name_all")).replace(".apk", ""));
                    intent.putExtra("size", String.valueOf(item.get("size")));
                    intent.putExtra("time", String.valueOf(item.get("time")));
                    intent.putExtra("image", "https://image.woozooo.com/image/ico/" + item.get("ico"));
                    intent.putExtra("url", host + item.get("id"));
                }
                // Both targets receive the screen's position, or 0 when the extra is absent.
                intent.putExtra("position", position);
                activity.startActivity(intent);
                return;
        }
    }
}
