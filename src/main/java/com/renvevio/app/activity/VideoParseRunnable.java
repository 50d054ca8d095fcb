package com.renvevio.app.activity;

import com.renvevio.app.databinding.ActivityShortVideoBinding;

import callback.ResultCallback;

import me.wcy.lrcview.LrcView;

import app.ui.ToolClickListener;
import toast.ToastUtils;

/**
 * Posted work with two uses: kind 0 finishes a short-video parse, any other kind forwards text and
 * url to LrcView.
 */
public final class VideoParseRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;
    public final String url;

    public VideoParseRunnable(int i, Object obj, String str, String str2) {
        this.kind = i;
        this.target = obj;
        this.text = str;
        this.url = str2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.url;
        String str2 = this.text;
        Object obj = this.target;
        switch (i) {
            case 0:
                ShortVideoParser shortVideoParser = (ShortVideoParser) obj;
                shortVideoParser.getClass();
                // Only text containing "video" updates the screen; anything else returns silently,
                // without a toast.
                if (str2.contains("video")) {
                    ShortVideoCallback resultCallback = shortVideoParser.owner;
                    androidx.appcompat.app.KeyboardUtil.hideKeyboard(((ActivityShortVideoBinding) resultCallback.outer.binding).getRoot());
                    ShortVideoActivity shortVideoActivity = resultCallback.outer;
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).linear.setVisibility(0);
                    ToastUtils.makeText(shortVideoActivity.context, "\u89e3\u6790\u6210\u529f", 0).show();
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).videoview.setUrl(kotlinx.coroutines.internal.UrlParser.parse("http" + str.replace("\\", "")));
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).videoview.start();
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).button1.setOnClickListener(new ToolClickListener(11, str));
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).button2.setOnClickListener(new com.zhpan.bannerview.VideoSaveClickListener(1, shortVideoParser, str));
                    return;
                }
                return;
            default:
                // Here target must be a LrcView; text and url pass through unchanged.
                ((LrcView) obj).loadLrc(str2, str);
                return;
        }
    }
}
