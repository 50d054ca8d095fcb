/*
 * Binds one row by copying "SONGNAME" into song and "ARTIST" into singer, both through
 * MapValues.setText. No image is requested.
 */
package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemMusicBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.widget.MapValues;

public class MusicAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _seletor) {
        ItemMusicBinding binding = (ItemMusicBinding) viewBinding;
        MapValues.setText(_data, "SONGNAME", binding.song);
        MapValues.setText(_data, "ARTIST", binding.singer);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every row reports type 0, and onCreateView returns ItemMusicBinding regardless of i.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        return ItemMusicBinding.class;
    }

    public MusicAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
}
