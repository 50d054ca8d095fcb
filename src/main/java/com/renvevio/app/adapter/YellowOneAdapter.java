package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemPanTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the config's video sources (视频): "图片" picture, "标题" name and "信息" description.
 */
public class YellowOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    public YellowOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPanTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemPanTwoBinding binding = (ItemPanTwoBinding) viewBinding;
        Glide.with(context).load(String.valueOf(item.get("图片"))).transition(DrawableTransitionOptions.withCrossFade(300)).into(binding.image);
        binding.name.setText(String.valueOf(item.get("标题")));
        binding.content.setText(String.valueOf(item.get("信息")));
    }
}
