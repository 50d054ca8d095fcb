/*
 * Handles the string reply of a folder-list request. It closes the loading dialog, parses the
 * JSON, and appends the entries under its "text" field to the activity's accumulated list. It then
 * shows that list through a LanAppListAdapter whose item clicks go to an AdapterItemClickListener
 * with index 1.
 */
package com.renvevio.app.activity;

import com.renvevio.app.adapter.LanAppListAdapter;
import com.renvevio.app.base.BaseAdapter;

import callback.ResultCallback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.info.AppDialogUtil;

public final class LanFolderResultCallback extends ResultCallback {

    public final LanFloderActivity$1 callback;

    public LanFolderResultCallback(LanFloderActivity$1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        final String resultStr = (String) result;
        final LanFloderActivity$1 listener = this.callback;
        try {
            AppDialogUtil.loadingDialog.dismiss();
            final LanFloderActivity activity = listener.this$0;
            LanFloderActivity.setMap(activity,
                    new Gson().fromJson(resultStr, new TagMapTypeToken().getType()));
            LanFloderActivity.setList(activity,
                    new Gson().fromJson(new Gson().toJson(LanFloderActivity.getMap(activity).get("text")), new ListOfMapsTypeToken().getType()));
            // addAll appends rather than replaces, so entries from earlier replies stay ahead of
            // the new ones.
            LanFloderActivity.getListmap(activity).addAll(LanFloderActivity.getList(activity));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // Runs after the try even when parsing failed, so the adapter is rebuilt from whatever
        // listmap already holds.
        final BaseAdapter adapter =
                new LanAppListAdapter(
                        LanFloderActivity.getListmap(listener.this$0));
        final AdapterItemClickListener itemListener =
                new AdapterItemClickListener(1, this);
        adapter.setOnItemClickListener(itemListener);
        listener.this$0.binding.rv.setAdapter(
                adapter);
    }

    @Override
    public final void onError(Exception e) {
        // Only closes the loading dialog; the list is left unchanged.
        AppDialogUtil.loadingDialog.dismiss();
    }


}
