package com.renvevio.app.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import callback.ActivityCallback;

/**
 * Answer of a Lanzou load-more page request (filemoreajax.php): ends the load-more indicator and
 * appends the page's "text" entries to the fragment's list, the same parse as
 * LanAppRefreshCallback.
 */
public final class LanAppLoadMoreCallback extends ActivityCallback {
    public final LanAppListFragment$2 owner;

    public LanAppLoadMoreCallback(LanAppListFragment$2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception exception) {
        // The load-more indicator is ended as failed before the page counter is rolled back.
        owner.val$binding.srl.finishLoadMore(false);
        // the next load-more asks for this page again
        owner.this$0.pg = String.valueOf(Integer.parseInt(owner.this$0.pg) - 1);
    }

    @Override
    public void onSuccess(Object object) {
        String json = (String) object;
        // The indicator is ended before parsing, so a page that cannot be parsed still stops it.
        owner.val$binding.srl.finishLoadMore(true);
        try {
            HashMap<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>(){}.getType());
            LanAppListFragment.setMap(owner.this$0, map);
            // "text" is written back to JSON and read again to get a list of HashMaps. A missing
            // "text" gives null, and addAll(null) then throws the NullPointerException caught
            // below.
            ArrayList<HashMap<String, Object>> page = new Gson().fromJson(new Gson().toJson(map.get("text")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
            LanAppListFragment.setList(owner.this$0, page);
            LanAppListFragment.getListmap(owner.this$0).addAll(page);
        } catch (JsonParseException | NullPointerException | ClassCastException e) {
            // A page without a list (e.g. past the last page) adds nothing.
            e.printStackTrace();
            // Returning skips the adapter refresh, so the list stays as it was.
            return;
        }
        RecyclerView.Adapter adapter = owner.val$binding.rv.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
