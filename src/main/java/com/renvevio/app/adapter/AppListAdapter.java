package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemAppListBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the software library (api/app.php list): "icon" picture, "name", "size" and the "content" summary.
 */
public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {
    public AppListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every row uses view type 0, so all rows share the ItemAppList layout.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemAppListBinding binding = (ItemAppListBinding) viewBinding;
        // A missing "icon" reaches Glide as the address "null"; the cross-fade lasts 300 ms.
        Glide.with(context).load(String.valueOf(item.get("icon"))).transition(DrawableTransitionOptions.withCrossFade(300)).into(binding.icon);
        binding.name.setText(String.valueOf(item.get("name")));
        // The "size" value is shown as received, with no unit added or converted.
        binding.size.setText(String.valueOf(item.get("size")));
        // Any missing key among these shows as the text "null".
        binding.content.setText(String.valueOf(item.get("content")));
    }
}
