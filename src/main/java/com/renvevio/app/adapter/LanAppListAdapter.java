/*
 * Fills one list row from a map: name, size, "time" text, an icon, a button's visibility and a
 * badge. The "time" value picks the icon source and whether the button shows. A missing "size"
 * with a non-folder "time" then swaps the icon and shows the "置顶" badge. Otherwise a "time"
 * containing "小时" or "分钟" shows "上新". Every path sets the visibility of st and materialbutton1, so
 * both depend only on this row's data.
 */
package com.renvevio.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemLanAppListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.widget.MapValues;
import android.support.v4.media.GlideCrossFade;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class LanAppListAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, final int _position, int _viewType, ArrayList<HashMap<String, Object>> _seletor) {
        // The cast holds only because onCreateView returns ItemLanAppListBinding.class; any other
        // binding would throw ClassCastException here.
        ItemLanAppListBinding binding = (ItemLanAppListBinding) viewBinding;
        // String.valueOf shows a missing "name_all" as "null". replace removes every ".apk", so
        // "Tool.apk" shows as "Tool".
        binding.name.setText(String.valueOf(_data.get("name_all")).replace(".apk", ""));
        binding.size.setText((CharSequence) _data.get("size"));
        // String.valueOf(null) yields "null", so an absent key, a null value and the literal text
        // "null" all go to the else branch.
        if (!String.valueOf(_data.get("time")).equals("null")) {
            binding.content.setText(String.valueOf(_data.get("time")));
            if (String.valueOf(_data.get("time")).contains("文件夹")) {
                GlideCrossFade.withCrossFade(300, true, MapValues.load(_data, "ico", Glide.with(context))
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .priority(Priority.IMMEDIATE)).into(binding.imageview1);
                binding.materialbutton1.setVisibility(View.GONE);
            } else {
                // The icon is loaded unscaled.
                Glide.with(context)
                        .load("https://image.woozooo.com/image/ico/" + _data.get("ico"))
                        .centerCrop()
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .priority(Priority.IMMEDIATE)
                        .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                        .into(binding.imageview1);
                binding.materialbutton1.setVisibility(View.VISIBLE);
            }
        } else {
            Glide.with(context)
                    .load("https://image.woozooo.com/image/ico/" + _data.get("ico"))
                    .centerCrop()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .priority(Priority.IMMEDIATE)
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                    .into(binding.imageview1);
            binding.materialbutton1.setVisibility(View.VISIBLE);
        }
        // badge: pinned entry, or an entry updated within the last hours/minutes
        if (String.valueOf(_data.get("size")).equals("null")
                && !String.valueOf(_data.get("time")).contains("文件夹")) {
            // Reached when "size" is missing and "time" is not a folder text. This second into()
            // on imageview1 replaces the remote request started above. Example: size null and time
            // null load the remote icon first, then this one.
            GlideCrossFade.withCrossFade(300, true, MapValues.load(_data, "ico", Glide.with(context))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .priority(Priority.IMMEDIATE)).into(binding.imageview1);
            binding.materialbutton1.setVisibility(View.VISIBLE);
            binding.st.setVisibility(View.VISIBLE);
            binding.st.setText("置顶");
            binding.st.setBackgroundColor(ContextCompat.getColor(context, 2131034677));
        } else {
            // Example: size "12M" with time "5分钟前" gets the "上新" badge.
            if (String.valueOf(_data.get("time")).contains("小时") || String.valueOf(_data.get("time")).contains("分钟")) {
                binding.st.setVisibility(View.VISIBLE);
                binding.st.setText("上新");
                binding.st.setBackgroundColor(ContextCompat.getColor(context, 2131034694));
            } else {
                binding.st.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        // Returns a binding class rather than a view, the same one whatever i is, matching the
        // cast in onBindView.
        return ItemLanAppListBinding.class;
    }

    public LanAppListAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
}
