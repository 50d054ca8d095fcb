/*
 * Same card list and selection highlight as HomeMusicAdapter, but for search results whose maps
 * use the upper-case keys "SONGNAME" and "ARTIST". setSelection writes selected and rebinds, and
 * onBindView picks the card colour by comparing that value with the row position.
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

public class HomeMusicSearchAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * -1 never equals a row position, so nothing is highlighted at first.
     */
    private int selected = -1;

    public HomeMusicSearchAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Every position is its own view type, while all of them inflate ItemMusicKwBinding.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicKwBinding.class;
    }

    @SuppressLint({"ResourceAsColor"})
    @Override
    public void onBindView(ViewBinding _inflate, HashMap<String, Object> _data, int _position, int _index, ArrayList<HashMap<String, Object>> dataList) {
        ItemMusicKwBinding binding1 = (ItemMusicKwBinding) _inflate;
        //标题
        MapValues.setText(_data, "SONGNAME", binding1.name);
        //内容
        MapValues.setText(_data, "ARTIST", binding1.content);

        //选中项使用不同的背景色
        if (selected == _position) {
            // The else branch must also set a colour, or a recycled view could keep an old
            // highlight.
            binding1.getRoot().setCardBackgroundColor(ThemeColors.resolveColor(context, 2130903349, 2131034697));
        } else {
            binding1.getRoot().setCardBackgroundColor(ThemeColors.resolveColor(context, 2130903353, 2131034702));
        }
        // Text colours do not depend on the selection.
        binding1.name.setTextColor(ThemeColors.resolveColor(context, 2130903326, 2131034682));
        binding1.content.setTextColor(ThemeColors.resolveColor(context, 2130903326, 2131034682));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        selected = position;
        // Rebinds all rows so the previous selection loses its highlight. An out-of-range position
        // selects nothing.
        notifyDataSetChanged();
    }
}
