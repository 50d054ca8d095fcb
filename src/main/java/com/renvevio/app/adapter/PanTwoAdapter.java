/*
 * Binds one row by loading "img" at original size and rendering "name" and "time" as compact HTML,
 * so tags in those strings become styled text. Unlike the other row adapters here, it reports each
 * row's position as its view type. onCreateView still returns ItemPanTwoBinding for any type.
 */
package com.renvevio.app.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemPanTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.widget.MapValues;
import android.support.v4.media.GlideCrossFade;

public class PanTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _seletor) {
        ItemPanTwoBinding binding = (ItemPanTwoBinding) viewBinding;
        // The image loads unscaled.
        GlideCrossFade.withCrossFade(300, true, MapValues.load(_data, "img", Glide.with(context))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)).into(binding.image);
        // String.valueOf shows a missing "name" as the text "null". fromHtml parses markup, so
        // "<b>A</b>" shows A in bold.
        binding.name.setText(HtmlCompat.fromHtml(String.valueOf(_data.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.content.setText(HtmlCompat.fromHtml(String.valueOf(_data.get("time")), HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Row 3 reports type 3; onBindView never reads _viewType.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        return ItemPanTwoBinding.class;
    }

    public PanTwoAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
}
