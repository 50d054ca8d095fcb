/*
 * Handles the reply to a LAN app list refresh. On failure it only ends the pull-to-refresh as
 * failed. On success it ends it as successful, parses the JSON reply into a map, turns that map's
 * "text" entry into a list of maps and appends it to the owning fragment's accumulated list. It
 * then slides a new adapter over that list into the RecyclerView. Parse errors are printed, and
 * the adapter is still rebuilt from whatever the list already held.
 */
package com.renvevio.app.fragment;

import android.view.Gravity;

import androidx.core.view.inputmethod.ListenerDispatcher;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.renvevio.app.adapter.LanAppListAdapter;
import com.renvevio.app.base.BaseAdapter;

import callback.ActivityCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class LanAppRefreshCallback extends ActivityCallback {
    /**
     * Supplies both the view binding and the fragment whose map and list fields this callback
     * fills.
     */
    public final LanAppListFragment$2 owner;

    public LanAppRefreshCallback(LanAppListFragment$2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception exception) {
        owner.val$binding.srl.finishRefresh(false);
    }
    @Override
    public void onSuccess(Object object) {
        String json = (String) object;
        LanAppListFragment$2 outerThis = owner;
        try {
            // The indicator is ended before parsing, so it reports success even when the reply
            // then fails to parse.
            outerThis.val$binding.srl.finishRefresh(true);
            LanAppListFragment.setMap(outerThis.this$0, new Gson().fromJson(json, new LanAppResponseTypeToken().getType()));
            // Gson reads the nested "text" value as untyped lists and maps, so it is written back
            // to JSON and read again as a typed list; a missing "text" gives "null", then a null
            // list, and the addAll below throws NullPointerException, which is caught.
            LanAppListFragment.setList(outerThis.this$0, new Gson().fromJson(new Gson().toJson(LanAppListFragment.getMap(outerThis.this$0).get("text")), new AppListTypeToken().getType()));
            // Appends rather than replaces, so rows from earlier refreshes stay in the list.
            LanAppListFragment.getListmap(outerThis.this$0).addAll(LanAppListFragment.getList(outerThis.this$0));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
        Slide slide = new Slide(Gravity.BOTTOM);
        slide.setDuration(400);
        TransitionManager.beginDelayedTransition(outerThis.val$binding.rv, slide);
        BaseAdapter adapter = new LanAppListAdapter(LanAppListFragment.getListmap(outerThis.this$0));
        adapter.setOnItemClickListener(new ListenerDispatcher(13, this));
        outerThis.val$binding.rv.setAdapter(adapter);
    }
}
