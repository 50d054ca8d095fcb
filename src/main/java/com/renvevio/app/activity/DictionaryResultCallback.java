/*
 * Handles the string reply of a dictionary request. It closes the shared loading dialog, unwraps
 * the JSON into the activity's current map, and shows it in the activity's RecyclerView through a
 * new DictionaryAdapter. On error it only closes the loading dialog.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import callback.ResultCallback;
import com.renvevio.app.adapter.DictionaryAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.info.AppDialogUtil;

public final class DictionaryResultCallback extends ResultCallback {

    public final DictionaryActivity$1 callback;

    public DictionaryResultCallback(DictionaryActivity$1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        final String resultStr = (String) result;
        final DictionaryActivity$1 listener = this.callback;
        AppDialogUtil.loadingDialog.dismiss();
        try {
            final DictionaryActivity activity = listener.this$0;
            // Both are cleared before parsing, so a parse failure leaves them empty. The catch
            // also skips setAdapter, so the list keeps its previous adapter.
            DictionaryActivity.getCurrentMap(activity).clear();
            DictionaryActivity.getResultList(activity).clear();
            // Unwraps the reply in three passes, each re-serialising one field with toJson and
            // parsing it as a new map: first the whole reply, then its "data" field, then that
            // field's "blog" object. For {"data":{"blog":{...}}} the current map ends up as the
            // inner blog object.
            DictionaryActivity.setCurrentMap(activity,
                    new Gson().fromJson(resultStr, new HashMapTypeToken6().getType()));
            DictionaryActivity.setCurrentMap(activity,
                    new Gson().fromJson(new Gson().toJson(DictionaryActivity.getCurrentMap(activity).get("data")), new StringObjectMapTypeTokenG().getType()));
            DictionaryActivity.setCurrentMap(activity,
                    new Gson().fromJson(new Gson().toJson(DictionaryActivity.getCurrentMap(activity).get("blog")), new HashMapTypeTokenSeven().getType()));
            // The result list holds just this one map, because it was cleared above.
            DictionaryActivity.getResultList(activity).add(DictionaryActivity.getCurrentMap(activity));
            // Animates the list becoming visible, relative to the root layout.
            TransitionManager.beginDelayedTransition(
                    activity.binding.getRoot(),
                    new AutoTransition());
            activity.binding.rv.setVisibility(
                    View.VISIBLE);
            final DictionaryAdapter adapter =
                    new DictionaryAdapter(DictionaryActivity.getResultList(activity));
            // A ListenerDispatcher with index 5 wraps this callback and receives the adapter's
            // play events.
            final androidx.core.view.inputmethod.ListenerDispatcher dispatcher =
                    new androidx.core.view.inputmethod.ListenerDispatcher(5, this);
            adapter.setOnPlayListener(dispatcher);
            activity.binding.rv.setAdapter(adapter);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        // Leaves the current map and the result list as they were.
        AppDialogUtil.loadingDialog.dismiss();
    }

    public static final int TYPE = 0;

}
