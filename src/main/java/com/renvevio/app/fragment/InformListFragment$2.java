package com.renvevio.app.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvevio.app.databinding.FragmentInformListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.ActivityCallback;

/**
 * InformListFragment's load-more callback: appends one page to the list; DispatchAdapter's default
 * kind opens a notice of {@code this$0}.
 */
public class InformListFragment$2 extends ActivityCallback {
    public final InformListFragment this$0;
    private final FragmentInformListBinding binding;

    public InformListFragment$2(InformListFragment owner, FragmentInformListBinding binding) {
        this.this$0 = owner;
        this.binding = binding;
    }

    @Override
    public void onSuccess(Object o) {
        String result = (String) o;
        binding.srl.finishLoadMore(true);
        try {
            HashMap map = new Gson().fromJson(result, new PageMapTypeToken().getType());
            ArrayList<HashMap<String, Object>> tempList = new Gson().fromJson(new Gson().toJson(map.get("list")), new PageItemMapTypeToken().getType());
            // A response without a "list" leaves the list and adapter unchanged.
            if (tempList != null) {
                this$0.listmap.addAll(tempList);
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                // Only the appended tail is notified, e.g. 20 rows plus 10 new
                // gives start 20 and count 10. This throws if no refresh has set
                // an adapter yet.
                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(this$0.listmap.size() - tempList.size(), tempList.size());
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        binding.srl.finishLoadMore(false);
        // The page was not loaded, so the next load-more asks for it again.
        InformListFragment.pageBack(this$0);
    }
}
