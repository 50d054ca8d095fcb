/*
 * Shows song maps as cards, with the "name" value as title and "artist" as subtitle, and
 * highlights one chosen row. BaseAdapter takes the binding class from onCreateView and calls
 * onBindView for each row. setSelection stores a position in selected and rebinds, and onBindView
 * compares each row's position with that value to pick the card colour.
 */
package com.renvevio.app.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.appcompat.widget.MapValues;
import androidx.viewbinding.ViewBinding;

import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemMusicKwBinding;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ThemeColors;

public class HomeMusicAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Starts at -1, which no row position can equal, so no card is highlighted until setSelection
     * is called.
     */
    private int selected = -1;

    public HomeMusicAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Each position is its own view type, though every type uses the same binding class.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicKwBinding.class;
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void onBindView(ViewBinding _inflate, HashMap<String, Object> _data, int _position, int _index, ArrayList<HashMap<String, Object>> dataList) {
        ItemMusicKwBinding binding1 = (ItemMusicKwBinding) _inflate;
        //标题
        MapValues.setText(_data, "name", binding1.name);
        //内容
        MapValues.setText(_data, "artist", binding1.content);

        //选中项使用不同的背景色
        if (selected == _position) {
            // Both branches set a colour, so a reused view that was highlighted is reset when it
            // is bound to an unselected row. ThemeColors.resolveColor gets one pair of resource
            // ids here and another pair below.
            binding1.getRoot().setCardBackgroundColor(ThemeColors.resolveColor(context, 2130903349, 2131034697));
        } else {
            binding1.getRoot().setCardBackgroundColor(ThemeColors.resolveColor(context, 2130903353, 2131034702));
        }
        // Both text views get the same colour pair on every bind, whether or not the row is
        // selected.
        binding1.name.setTextColor(ThemeColors.resolveColor(context, 2130903326, 2131034682));
        binding1.content.setTextColor(ThemeColors.resolveColor(context, 2130903326, 2131034682));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        selected = position;
        // Every row is rebound because both the old and the new selected rows must change colour.
        // position is not range-checked, and a value outside the list highlights nothing.
        notifyDataSetChanged();
    }
}
