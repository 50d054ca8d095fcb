package com.renvevio.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemDictionaryBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the dictionary results: each entry's "name" (the character or word), its "pinyin" and its "content"
 * (the explanation). The speaker icon of a row asks the play listener to sound the pronunciation of that row.
 */
public class DictionaryAdapter extends BaseAdapter<HashMap<String, Object>> {
    private OnPlayListener onPlayListener;

    public DictionaryAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    /** Sets who plays a row's pronunciation when its speaker icon is tapped. */
    public void setOnPlayListener(OnPlayListener listener) {
        this.onPlayListener = listener;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDictionaryBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemDictionaryBinding binding = (ItemDictionaryBinding) viewBinding;
        // These use text(), so missing values show as empty, not as "null".
        binding.name.setText(text(item, "name"));
        binding.pinyin.setText(text(item, "pinyin"));
        binding.content.setText(text(item, "content"));
        // Visibility is decided at bind time, so a listener set after rows are bound shows their
        // icons only once those rows bind again.
        binding.play.setVisibility(onPlayListener == null ? View.GONE : View.VISIBLE);
        binding.play.setOnClickListener(v -> {
            // This is checked again at tap time because the listener can be set to null after
            // binding.
            if (onPlayListener != null) {
                // This reports the position captured at bind; a row that moved without rebinding
                // reports its old position.
                onPlayListener.playVoice(position);
            }
        });
    }

    private static String text(HashMap<String, Object> item, String key) {
        Object value = item.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** Plays the pronunciation of the row at a position. */
    public interface OnPlayListener {
        void playVoice(int position);
    }
}
