package com.renvevio.app.activity.disk;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.JsonParseException;
import com.renvevio.app.adapter.PanTwoAdapter;
import com.renvevio.app.databinding.FragmentPanBinding;

import java.util.HashMap;

import app.info.AppDialogUtil;
import app.listeners.DispatchAdapter;

/**
 * PanFourFragment's search callback: fills the result list from the scraped page on refresh; the
 * list's item clicks and the detail dialog's buttons reach the fragment through {@link #this$0}.
 */
public class PanFourFragment$2 extends PanFourDialogCallback {
    public final PanFourFragment this$0;
    private final FragmentPanBinding binding;

    public PanFourFragment$2(PanFourFragment fragment, FragmentPanBinding binding) {
        this.this$0 = fragment;
        this.binding = binding;
    }

    @Override
    public void onSuccess(Object o) {
        String info = (String) o;
        // The refresh indicator stops before parsing, so it also ends when parsing throws.
        binding.getRoot().finishRefresh(true);
        try {
            // A refresh replaces the whole list rather than appending to it.
            this$0.listmap.clear();
            // The rows lie between "</van-dropdown-menu>" and the next "<div>". That text is split
            // at each "<van-row>", and each piece holds one result's thumbnail, title, link and
            // time.
            final var rows = AppDialogUtil.substringBetween(AppDialogUtil.substringBetween(info, "</van-dropdown-menu>", "<div>"), "<van-row>", "").split("<van-row>");
            // Splitting empty text gives one empty piece, so an empty first piece means no results
            // and the adapter is removed.
            if (!rows[0].isEmpty()) {
                for (String s : rows) {
                    final var map = new HashMap<String, Object>();
                    // Thumbnail paths are relative, so the site's host is put in front.
                    map.put("img", ("https://www.aipanso.com" + AppDialogUtil.substringBetween(s, "thumb=\"", "\"")));
                    // Every "red" in the title, also inside a word, becomes "null".
                    map.put("name", AppDialogUtil.substringBetween(s, "<template #title>", "</template>").replace("red", "null"));
                    map.put("url", AppDialogUtil.substringBetween(s, "href=\"", "\""));
                    map.put("time", AppDialogUtil.substringBetween(s, "<template #bottom>", "</template>"));
                    this$0.listmap.add(map);
                }
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                final var panTwoAdapter = new PanTwoAdapter(this$0.listmap);
                // this is this callback here, not the fragment.
                panTwoAdapter.setOnItemClickListener(new DispatchAdapter(9, this));
                binding.rv.setAdapter(panTwoAdapter);
            } else {
                binding.rv.setAdapter(null);
            }
        } catch (NullPointerException | JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        // A failed refresh leaves the previous list and adapter in place.
        binding.getRoot().finishRefresh(false);
    }
}
