/*
 * Shows sniffed images one per card, with Glide loading each map's "链接" entry at the image's own
 * size. MapValues.load builds the request, IMMEDIATE priority and GlideCrossFade are applied, and
 * the result goes into the image view. All rows share view type 0 and one binding class.
 */
package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.MapValues;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemImageSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ImageSniffAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageSniffBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _inflate, HashMap<String, Object> _data, int _position, int _index, ArrayList<HashMap<String, Object>> dataList) {
        ItemImageSniffBinding binding = (ItemImageSniffBinding) _inflate;
        //按原始尺寸加载图片
        android.support.v4.media.GlideCrossFade.withCrossFade(300, true,
                MapValues.load(_data,
                "链接", Glide.with(context))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE))
                .into(binding.image);
    }
}
