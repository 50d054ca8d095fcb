/*
 * Handles the dictionary response for DictionaryActivity. It dismisses the shared loading dialog,
 * clears the activity's item and adapter lists and parses the "list" array from the response with
 * Gson. It then animates the root and shows the RecyclerView with a new DictionaryAdapter over the
 * parsed items. A failed request only dismisses the loading dialog.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.renvevio.app.adapter.DictionaryAdapter;

import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.listeners.DispatchAdapter;
import net.ResultCallback;
import app.info.AppDialogUtil;

public final class DictionaryLoadCallback extends ResultCallback {

    public static final int INITIAL_INDEX = 0;

    public final DictionaryActivity$1 outer;

    public DictionaryLoadCallback(DictionaryActivity$1 outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void onFailure(Exception exc) {

        AppDialogUtil.loadingDialog.dismiss();

    }

    @Override
    public final void onSuccess(Object obj) {

        DictionaryActivity$1 host = this.outer;

        String str = (String) obj;

        AppDialogUtil.loadingDialog.dismiss();

        try {
            DictionaryActivity activity = host.this$0;

            // Both lists are cleared before parsing, so a JsonParseException leaves them empty.
            DictionaryActivity.getItemList(activity).clear();
            DictionaryActivity.getAdapterList(activity).clear();

            // The text after "list": up to the first "]" gets "]" appended again, so
            // {"list":[{"a":1}]} yields [{"a":1}].
            DictionaryActivity.setItemList(activity,
                    new Gson().fromJson(AppDialogUtil.substringBetween(str, "\"list\":", "]").concat("]"), new ListTypeToken().getType()));

            // The transition starts before the visibility change so that change is animated.
            TransitionManager.beginDelayedTransition(activity.binding.getRoot(),
                    new AutoTransition());

            activity.binding.rv.setVisibility(View.VISIBLE);

            DictionaryAdapter adapter = new DictionaryAdapter(DictionaryActivity.getItemList(activity));

            adapter.setOnPlayListener(new DispatchAdapter(4, this));

            activity.binding.rv.setAdapter(adapter);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }
}
