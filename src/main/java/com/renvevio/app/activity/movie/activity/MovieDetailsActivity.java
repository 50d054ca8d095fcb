package com.renvevio.app.activity.movie.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.activity.DialogButtonClickListener2;
import com.renvevio.app.activity.DialogShowListener4;
import com.renvevio.app.activity.movie.adapter.MovieButtonAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMovieDetailsBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog2.DetailDialogClickListener;
import app.info.AppDialogUtil;
import toast.ToastUtils;

/**
 * Screen "影视详情": poster, title, remarks, type and synopsis from the extras "name", "image", "remarks", "pubdate"
 * and "content"; the episodes of "playurl" (MacCMS "name$address#…") as buttons, a tap asks whether to play the
 * episode (PlayerActivity) or copy its address.
 */
public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding> {

    /**
     * The player title is the "name" extra, a space, then the episode name, e.g. "Film 第1集".
     */
    public static void playEpisode(MovieDetailsActivity activity, AlertDialog dialog, HashMap item, View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity.context, PlayerActivity.class)
                .putExtra("url", String.valueOf(item.get("url")))
                .putExtra("title", activity.getIntent().getStringExtra("name") + " " + item.get("name")));
    }

    /**
     * Copies the episode address; a missing address is copied as the text "null".
     */
    public static void copyEpisodeUrl(MovieDetailsActivity activity, AlertDialog dialog, HashMap item, View view) {
        dialog.dismiss();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("url"))));
        ToastUtils.makeText(activity.context, "复制成功").show();
    }

    /**
     * Buttons can only be reached once the dialog is shown. Listeners set on them directly replace
     * the builder's auto-dismiss, which is why both handlers dismiss the dialog themselves.
     */
    public static void onDialogShow(MovieDetailsActivity activity, AlertDialog dialog, HashMap<String, Object> item, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DetailDialogClickListener(activity, dialog, item, 1));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new DialogButtonClickListener2(1, dialog, activity, item));
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("影视详情");
        binding.ctl.setSubtitle(getIntent().getStringExtra("name"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.remarks.setText(getIntent().getStringExtra("remarks"));
        binding.pubdate.setText(getIntent().getStringExtra("pubdate"));
        binding.content.setText(getIntent().getStringExtra("content"));
        String image = getIntent().getStringExtra("image");
        // Without an image the poster view keeps its layout default.
        if (image != null) {
            Glide.with(this).load(image).into(binding.img);
        }
        // Only the first source of what is passed counts; its episodes are "name$address" joined by "#".
        ArrayList<HashMap<String, Object>> episodes = new ArrayList<>();
        // String.valueOf turns a missing extra into "null", which has no "$" and gives no
        // episodes. Only the part before the first "$$$" is used, e.g. "第1集$u1#第2集$u2$$$…" gives
        // two episodes.
        String playurl = String.valueOf(getIntent().getStringExtra("playurl")).split("\\$\\$\\$")[0];
        for (String episode : playurl.split("#")) {
            // Pieces without "$" carry no address and are dropped, so the grid may be empty.
            if (episode.contains("$")) {
                HashMap<String, Object> item = new HashMap<>();
                // The name is the text before "$"; the address is what follows it.
                item.put("name", AppDialogUtil.getPart(episode, "", "$"));
                item.put("url", AppDialogUtil.getPart(episode, "$", ""));
                episodes.add(item);
            }
        }
        // The episode buttons are laid out four per row.
        binding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        MovieButtonAdapter adapter = new MovieButtonAdapter(episodes);
        adapter.setOnItemClickListener((view, position, item) -> {
            // The tapped button is marked as selected before its dialog opens.
            adapter.setSelection(position);
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle(String.valueOf(item.get("name")))
                    .setMessage(String.valueOf(item.get("url")))
                    .setPositiveButton("播放", null).setNeutralButton("复制", null).setNegativeButton("取消", null).create();
            dialog.setOnShowListener(new DialogShowListener4(2, dialog, this, item));
            dialog.show();
        });
        binding.rv.setAdapter(adapter);
    }
}
