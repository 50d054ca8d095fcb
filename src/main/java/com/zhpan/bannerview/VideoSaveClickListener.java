package com.zhpan.bannerview;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.info.AppDialogUtil;

/**
 * The app's click dispatcher that the code placed in this package: kind 1 is the short-video
 * result's save button (target the ShortVideoParser, text the parsed link without its scheme); it
 * offers to save the video under /无意空间/无水印视频/, as the twin save button of
 * DialogClickListener2 kind 0 does.
 */
public final class VideoSaveClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final String text;

    public VideoSaveClickListener(int kind, Object target, String text) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
            default:
                AppDialogUtil.showSaveDialog(view.getContext(), "保存视频", "视频保存路径：手机储存/无意空间/无水印视频/",
                        kotlinx.coroutines.internal.UrlParser.parse("http" + this.text.replace("\\", "")),
                        "/无意空间/无水印视频/", "Video-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp4");
                return;
        }
    }
}
