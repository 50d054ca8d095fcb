/*
 * Binds one row by putting the map's "链接" entry into its only text view. Every row reports type 0
 * and uses ItemMusicSniffBinding.
 */
package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemMusicSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.widget.MapValues;

public class MusicSniffAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _seletor) {
        // The cast depends on onCreateView returning ItemMusicSniffBinding.class whatever viewType
        // is passed.
        ItemMusicSniffBinding binding = (ItemMusicSniffBinding) viewBinding;
        MapValues.setText(_data, "链接", binding.text);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        return ItemMusicSniffBinding.class;
    }

    public MusicSniffAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
}
