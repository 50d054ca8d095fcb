/*
 * Binds one row by putting the "name" entry into a single text view and centring it. Every row
 * reports type 0 and uses ItemMovieButtonBinding.
 */
package com.renvevio.app.adapter;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemMovieButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.widget.MapValues;

public class MovieButtonAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _seletor) {
        ItemMovieButtonBinding binding = (ItemMovieButtonBinding) viewBinding;
        MapValues.setText(_data, "name", binding.text);
        // Gravity is set on every bind, so the text is centred whatever the layout declares.
        binding.text.setGravity(Gravity.CENTER);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        return ItemMovieButtonBinding.class;
    }

    public MovieButtonAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
}
