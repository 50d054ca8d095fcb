/*
 * Opens the next screen when a row of the LAN search results is tapped. Rows whose "time" value
 * contains the folder marker start LanFloderActivity, and other rows start LanAppDetailsActivity
 * with name, size, time and icon extras. Both branches build a page address from the activity's
 * current URL and an id, and both pass along the position given to the constructor by
 * SearchLanResultCallback. The folder branch reads the id from the tapped row itself, while the
 * details branch reads it from the activity's list at the tapped index, so that list must be in
 * the same order as the adapter's rows.
 */
package com.renvevio.app.activity;

import android.content.Intent;
import android.view.View;

import com.renvevio.app.base.BaseAdapter;

import java.util.HashMap;

import app.info.AppDialogUtil;

public final class LanItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int position;
    public final SearchLanResultCallback callback;

    public LanItemClickListener(SearchLanResultCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override // com.renvevio.app.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(View view, int index, Object object) {
        HashMap hashMap = (HashMap)object;
        SearchLanResultCallback resultCallback = this.callback;
        int itemPosition = this.position;
        // entries whose "time" text marks a folder open the folder list instead of the details page
        if (String.valueOf(hashMap.get("time")).contains("文件夹")) {
            Intent intent = new Intent(resultCallback.parent.outer, LanFloderActivity.class);
            SearchLanActivity activity = resultCallback.parent.outer;
            StringBuilder stringBuilder = new StringBuilder()
                    .append("http");
            // The address is "http", then the part extractBetween takes from the activity URL
            // between "http" and ".com/", then ".com/" and the id.
            String host = AppDialogUtil.extractBetween(SearchLanActivity.getUrl(activity), "http", ".com/");
            intent.putExtra("url", stringBuilder.append(host).append(".com/").append(hashMap.get("id")).toString());
            intent.putExtra("position", itemPosition);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(resultCallback.parent.outer, LanAppDetailsActivity.class);
            // ".apk" is removed wherever it appears in name_all, not only at the end. A missing
            // key becomes the text "null" through String.valueOf.
            intent.putExtra("title", String.valueOf(hashMap.get("name_all")).replace(".apk", ""));
            intent.putExtra("size", String.valueOf(hashMap.get("size")));
            intent.putExtra("time", String.valueOf(hashMap.get("time")));
            intent.putExtra("image", "https://image.woozooo.com/image/ico/" + hashMap.get("ico"));
            SearchLanActivity activity = resultCallback.parent.outer;
            StringBuilder stringBuilder = new StringBuilder()
                    .append("http");
            String host = AppDialogUtil.extractBetween(SearchLanActivity.getUrl(activity), "http", ".com/");
            // Here the id comes from the activity's list at the tapped index, not from the tapped
            // row's map.
            intent.putExtra("url", stringBuilder.append(host).append(".com/").append(SearchLanActivity.getListmap(activity).get(index).get("id")).toString());
            intent.putExtra("position", itemPosition);
            activity.startActivity(intent);
        }
    }
}
