/*
 * Binds each map's "name" entry into a centred card with 16 units of padding on every side and a
 * single background colour. setSelection stores a position and notifies the old and new rows, but
 * onBindView never reads the stored position, so every card is painted alike.
 */
package com.renvevio.app.activity.movie.adapter;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.MapValues;
import androidx.viewbinding.ViewBinding;

import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemMovieButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;

import util.RLAttrUtil;

public class MovieButtonAdapter1 extends BaseAdapter<HashMap<String, Object>> {
    public MovieButtonAdapter1(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // A single view type lets every row share the same item binding class.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieButtonBinding.class;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding itemBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMovieButtonBinding binding = (ItemMovieButtonBinding) itemBinding;
        MapValues.setText(bean, "name", binding.text);
        binding.text.setGravity(Gravity.CENTER);
        AppDialogUtil.setPadding(context, binding.getRoot(), 16, 16, 16, 16);
        binding.getRoot().setCardBackgroundColor(RLAttrUtil.getColor(context, 2130903353, 2131034702));
    }

    /**
     * -1 means no position has been chosen yet.
     */
    private int selected = -1;

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        // Re-selecting the same position does nothing; otherwise the previous and the new row are
        // both asked to rebind.
        if (selected != position) {
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(selected);
        }
    }
}
