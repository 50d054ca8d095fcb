/*
 * Handles the reply of the LAN app search. It dismisses the loading dialog, stores the decoded
 * JSON map on SearchLanActivity, and decodes that map's "item" value into the activity's list of
 * row maps. It then shows the list in the RecyclerView with a slide-in animation.
 * LanItemClickListener later reads the activity's list by index, and it carries the position held
 * by the SearchLanActivity$1 that started the request.
 */
package com.renvevio.app.activity;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.renvevio.app.adapter.LanAppListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import app.info.AppDialogUtil;

public final class SearchLanResultCallback extends net.ResultCallback {
    public final SearchLanActivity$1 parent;

    public SearchLanResultCallback(SearchLanActivity$1 parent) {
        this.parent = parent;
    }

    @Override
    public final void onFailure(Exception exception) {
        AppDialogUtil.loadingDialog.dismiss();
    }

    @Override // net.ResultCallback
    public final void onSuccess(Object object) {
        String response = (String)object;
        AppDialogUtil.loadingDialog.dismiss();
        SearchLanActivity.setMap(this.parent.outer, (HashMap) new Gson().fromJson(response, new MapTypeToken3().getType()));
        Gson listDecoder = new Gson();
        Gson itemEncoder = new Gson();
        SearchLanActivity activity = this.parent.outer;
        String itemJson = itemEncoder.toJson(SearchLanActivity.getMap(activity).get("item"));
        // If "item" is absent, toJson(null) gives "null" and fromJson returns null, so the stored
        // list becomes null.
        SearchLanActivity.setListmap(activity, (ArrayList)listDecoder.fromJson(itemJson, new MapListTypeToken32().getType()));

        // The transition starts before the adapter is set so that the change to rv is animated,
        // with rows sliding in from the bottom over 400 ms.
        TransitionManager.beginDelayedTransition(SearchLanActivity.getBinding(activity).rv, new Slide(Gravity.BOTTOM).setDuration(400L));
        LanAppListAdapter appListAdapter = new LanAppListAdapter(SearchLanActivity.getListmap(activity));
        appListAdapter.setOnItemClickListener(new LanItemClickListener(this, this.parent.position));
        SearchLanActivity.getBinding(activity).rv.setAdapter(appListAdapter);

    }
}
