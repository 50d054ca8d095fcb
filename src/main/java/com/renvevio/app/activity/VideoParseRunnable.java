/*
 * Runs a UI update chosen by kind. Kind 0 checks a parsed response for the word video and, if it
 * is found, shows the result panel, plays the stream and wires two buttons with the url. Any other
 * kind loads its two strings into an LrcView.
 */
package com.renvevio.app.activity;

import android.view.View;
import android.widget.Toast;

import com.renvevio.app.databinding.ActivityShortVideoBinding;

import callback.ResultCallback;

import me.wcy.lrcview.LrcView;

import app.ui.ToolClickListener;
import toast.ToastUtils;

public final class VideoParseRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Response text for kind 0, and the first argument to loadLrc otherwise.
     */
    public final String text;
    /**
     * Video address without its leading http for kind 0, and the second argument to loadLrc
     * otherwise.
     */
    public final String url;

    public VideoParseRunnable(int kind, Object target, String text, String url) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.url = url;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ShortVideoParser shortVideoParser = (ShortVideoParser) this.target;
                // getClass() throws NullPointerException at once if the target is null.
                shortVideoParser.getClass();
                // A response without the word video is ignored and changes nothing.
                if (this.text.contains("video")) {
                    ShortVideoCallback resultCallback = shortVideoParser.owner;
                    // Hides the keyboard through the root view before the result panel is made
                    // visible.
                    androidx.appcompat.app.KeyboardUtil.hideKeyboard(((ActivityShortVideoBinding) resultCallback.outer.binding).getRoot());
                    ShortVideoActivity shortVideoActivity = resultCallback.outer;
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).linear.setVisibility(View.VISIBLE);
                    ToastUtils.makeText(shortVideoActivity.context, "\u89e3\u6790\u6210\u529f", Toast.LENGTH_SHORT).show();
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).videoview.setUrl(kotlinx.coroutines.internal.UrlParser.parse("http" + this.url.replace("\\", "")));
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).videoview.start();
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).button1.setOnClickListener(new ToolClickListener(11, this.url));
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).button2.setOnClickListener(new com.zhpan.bannerview.VideoSaveClickListener(1, shortVideoParser, this.url));
                    return;
                }
                return;
            default:
                ((LrcView) this.target).loadLrc(this.text, this.url);
                return;
        }
    }
}
