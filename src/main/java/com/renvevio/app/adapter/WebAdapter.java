package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the config's site collection (网站合集): the site's "名称"; the row click opens its "链接".
 */
public class WebAdapter extends BaseAdapter<HashMap<String, Object>> {
    public WebAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemButtonBinding binding = (ItemButtonBinding) viewBinding;
        binding.text.setText(String.valueOf(item.get("名称")));
    }
}
