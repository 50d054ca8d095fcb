/*
 * Binds each map's "name" entry into a centred card with fixed vertical padding and highlights at
 * most one card. setSelection records the chosen position and asks the list to redraw the previous
 * and new rows. onBindView then compares each row's position with that field to pick between two
 * background colours.
 */
package com.renvevio.app.activity.movie.adapter;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.MapValues;
import androidx.viewbinding.ViewBinding;

import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemMovieButtonFlBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;

import util.RLAttrUtil;

public class MovieButtonAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MovieButtonAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieButtonFlBinding.class;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding itemBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMovieButtonFlBinding binding = (ItemMovieButtonFlBinding) itemBinding;
        MapValues.setText(bean, "name", binding.text);
        binding.text.setGravity(Gravity.CENTER);
        AppDialogUtil.setPadding(context, binding.getRoot(), 0, 22, 0, 22);
        // Only the row whose position equals selected gets the first colour; every other row gets
        // the colour resolved from android.R.attr.colorBackground.
        binding.getRoot().setCardBackgroundColor(selected == position ? RLAttrUtil.getColor(context, 2130903349, 2131034702) : RLAttrUtil.getColor(context, android.R.attr.colorBackground, 2131034676));
    }

    /**
     * -1 starts with no card highlighted, because no bound position is negative.
     */
    private int selected = -1;

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        // Re-selecting the current position skips the redraw. Otherwise both the old and the new
        // row are notified, so each is rebound against the updated field.
        if (selected != position) {
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(selected);
        }
    }
}
