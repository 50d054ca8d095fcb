package com.renvevio.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvevio.app.R;
import com.renvevio.app.activity.BrowserActivity;
import com.renvevio.app.activity.DialogClickListener2;
import com.renvevio.app.activity.InformDetailsActivity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import banner.BannerItem;

/**
 * Pages of the home screen's top banner, one per item of the backend's list: the item's icon as
 * the picture and its name as the title. A tap opens the item (see {@link #onItemClick}).
 */
public class BannerAdapter extends BaseBannerAdapter<BannerItem> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    protected void bindData(BaseViewHolder<BannerItem> holder, BannerItem data, int position, int pageSize) {
        ImageView image = holder.findViewById(R.id.image);
        TextView title = holder.findViewById(R.id.title);
        Glide.with(holder.itemView).load(data.icon).centerCrop().into(image);
        title.setText(data.name);
        // The tap goes through kind 1 of DialogClickListener2, which carries this adapter and this
        // page's item.
        holder.itemView.setOnClickListener(new DialogClickListener2(1, this, data));
    }

    /**
     * Opens a tapped item: an id that is a web address opens in the browser, any other id is a
     * notice id whose details are shown.
     */
    public static void onItemClick(BannerAdapter adapter, BannerItem item, View view) {
        // The context is taken from the tapped view, not from the adapter.
        Context context = view.getContext();
        // A null id becomes "", which is not a web link, so it opens the notice details with an
        // empty id.
        String id = item.id == null ? "" : item.id;
        if (Banner2Adapter.isWebLink(id)) {
            context.startActivity(new Intent(context, BrowserActivity.class).putExtra("网址", id));
        } else {
            context.startActivity(new Intent(context, InformDetailsActivity.class).putExtra("id", id));
        }
    }
}
