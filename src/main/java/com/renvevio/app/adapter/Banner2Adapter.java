package com.renvevio.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvevio.app.R;
import com.renvevio.app.activity.BrowserActivity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Pages of the banners filled from the config (首页轮播图, 软件轮播图, 公告轮播图): picture, title and
 * link of each item. The home screen gives {@link banner.BannerItem}s (icon, id = link, name), the
 * other tabs {@link model.BannerItem}s (image, link, title). A tap on an item with a web link opens
 * it in the browser.
 */
public class Banner2Adapter extends BaseBannerAdapter<Object> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    protected void bindData(BaseViewHolder<Object> holder, Object data, int position, int pageSize) {
        String picture;
        String text;
        String link;
        // Anything that is not a banner.BannerItem is cast to model.BannerItem, so any other type
        // throws ClassCastException.
        if (data instanceof banner.BannerItem) {
            banner.BannerItem item = (banner.BannerItem) data;
            picture = item.icon;
            text = item.name;
            // Home-screen items carry their link in id.
            link = item.id;
        } else {
            model.BannerItem item = (model.BannerItem) data;
            picture = item.image;
            text = item.title;
            link = item.link;
        }
        ImageView image = holder.findViewById(R.id.image);
        TextView title = holder.findViewById(R.id.title);
        Glide.with(holder.itemView).load(picture).centerCrop().into(image);
        title.setText(text);
        // The listener is set again at every bind, replacing the one left by the item this page
        // showed before.
        holder.itemView.setOnClickListener(v -> {
            // A null link or one that is not a web link makes the tap do nothing.
            if (isWebLink(link)) {
                Context context = v.getContext();
                context.startActivity(new Intent(context, BrowserActivity.class).putExtra("网址", link));
            }
        });
    }

    /** Whether the text is an http or https address. */
    static boolean isWebLink(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }
}
