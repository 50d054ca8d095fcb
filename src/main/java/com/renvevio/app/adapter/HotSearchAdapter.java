/*
 * Binds hot-search rows: each map's "text" value goes into the text view and its "heat" value into
 * the hot view. All rows use one view type and one binding class.
 */
package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.MapValues;
import androidx.viewbinding.ViewBinding;

import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemHotSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HotSearchAdapter extends BaseAdapter<HashMap<String, Object>> {
    public HotSearchAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // A constant type puts every row in a single view type.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHotSearchBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _inflate, HashMap<String, Object> _data, int _position, int _index, ArrayList<HashMap<String, Object>> dataList) {
        ItemHotSearchBinding binding = (ItemHotSearchBinding) _inflate;
        MapValues.setText(_data, "text", binding.text);
        MapValues.setText(_data, "heat", binding.hot);
    }
}
