package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemAvatarBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid of avatar pictures: each map's "thumb" picture (the address the row click opens full size).
 */
public class AvatarAdapter extends BaseAdapter<HashMap<String, Object>> {
    public AvatarAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every row uses view type 0, so all rows share the ItemAvatar layout.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAvatarBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemAvatarBinding binding = (ItemAvatarBinding) viewBinding;
        // A missing "thumb" reaches Glide as the address "null"; the cross-fade lasts 300 ms.
        Glide.with(context).load(String.valueOf(item.get("thumb"))).transition(DrawableTransitionOptions.withCrossFade(300)).into(binding.image);
    }
}
