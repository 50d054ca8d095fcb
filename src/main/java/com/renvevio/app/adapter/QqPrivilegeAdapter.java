/*
 * Binds one row to an entry with a name, an expiry value and two icons. "name" fills title and
 * "ExpireTime" follows a fixed "到期时间：" prefix in subtitle. "smallIcon" and "levelIcon" go to icon
 * and level.
 */
package com.renvevio.app.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemQqPrivilegeBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.widget.MapValues;
import android.support.v4.media.GlideCrossFade;

public class QqPrivilegeAdapter extends BaseAdapter<HashMap<String, Object>> {
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _seletor) {
        ItemQqPrivilegeBinding binding = (ItemQqPrivilegeBinding) viewBinding;
        MapValues.setText(_data, "name", binding.title);
        // The value is concatenated directly, so a missing "ExpireTime" shows as "到期时间：null".
        binding.subtitle.setText("到期时间：" + _data.get("ExpireTime"));
        GlideCrossFade.withCrossFade(300, true, MapValues.load(_data, "smallIcon", Glide.with(context))
                .priority(Priority.IMMEDIATE)).into(binding.icon);
        // Each ImageView gets its own request, so the two loads run independently.
        GlideCrossFade.withCrossFade(300, true, MapValues.load(_data, "levelIcon", Glide.with(context))
                .priority(Priority.IMMEDIATE)).into(binding.level);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        return ItemQqPrivilegeBinding.class;
    }

    public QqPrivilegeAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
}
