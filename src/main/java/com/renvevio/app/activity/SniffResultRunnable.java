/*
 * Delivers one sniffed resource, given as a type string and a link, to the UI, with the case id
 * choosing between two consumers. Case 0 treats the holder as a video-save callback: for a video
 * type it hides the keyboard, shows the result panel, toasts, plays the link and wires two
 * buttons. Any other id treats the holder as the sniffing callback and appends the link to the
 * image, video or audio list, then updates that tab's count and refreshes its list. Both paths
 * touch activity views, so run must execute on the Android main thread.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import appinfo.ResourceCallback;

import com.renvevio.app.databinding.ActivityShortVideoBinding;
import com.renvevio.app.databinding.ActivitySniffingBinding;

import java.util.HashMap;
import java.util.Objects;

import toast.ToastUtils;

/**
 * 一个包装了三个不同对象和不同操作的 Runnable
 * - holder (ResourceCallback): 可能的类型: VideoSaveCallback, SniffingActivity$2$1。它代表执行操作时所需的上下文对象。
 * - mime (String):     资源类型字符串，检查其中是否包含 "video"、"image"、"audio"。
 * - link (String):     资源的链接 (URL)。
 * - caseId (int):      操作的类型标识符，用于在 run() 方法中区分不同的执行逻辑。
 */
public final class SniffResultRunnable implements Runnable {

    /**
     * Its runtime class must match the branch, VideoSaveCallback for case 0 and
     * SniffingActivity$2$1 otherwise, or run throws ClassCastException.
     */
    public final ResourceCallback holder; // 上下文对象
    /**
     * Matched by substring, so a value such as "video/mp4" selects the video path.
     */
    public final String mime;          // 资源类型
    public final String link;          // 资源链接
    public final int caseId;           // 操作类型标识

    // 构造函数
    // 注意：参数顺序是 (holder, mime, link, caseId)
    public SniffResultRunnable(ResourceCallback holder, String mime, String link, int caseId) {
        this.caseId = caseId;
        this.holder = holder;
        this.mime = mime;
        this.link = link;
    }

    // run() 方法，根据 caseId 执行不同逻辑
    @Override
    public final void run() {
        // Zero picks the short-video path; every other id picks the sniffing path.
        switch (this.caseId) {
            case 0: {
                // 处理短视频解析逻辑 (来自 ShortVideoActivity)
                VideoSaveCallback videoSaveCallback = (VideoSaveCallback) this.holder;
                // This branch has no empty check or try block, so a null mime throws
                // NullPointerException; non-video types return without touching the UI.
                if (this.mime.contains("video")) { // 如果是视频资源
                    ShortVideoActivity shortVideoActivity = videoSaveCallback.activityRef.owner;

                    // 处理根视图并显示线性布局
                    androidx.appcompat.app.KeyboardUtil.hideKeyboard(((ActivityShortVideoBinding) shortVideoActivity.binding).getRoot());
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).linear.setVisibility(View.VISIBLE);

                    // 弹出成功Toast
                    Context context = shortVideoActivity.context;
                    ToastUtils.normal(context, "解析成功", 0).show();

                    // 播放视频链接
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).videoview.setUrl(kotlinx.coroutines.internal.UrlParser.parse("http" + this.link.replace("\\", "")));
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).videoview.start();

                    // 设置两个按钮的点击事件
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).button1.setOnClickListener(new ActionClickListener(10,this.link));
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).button2.setOnClickListener(new DialogClickListener2(0, videoSaveCallback, this.link));
                    return;
                }
                return;
            }

            default: {
                // 处理网络嗅探的结果 (来自 SniffingActivity$2$1)
                SniffingActivity$2$1 sniffCallback = (SniffingActivity$2$1) this.holder;

                // Any failure, such as a missing tab or a null adapter, is logged and swallowed,
                // so a bad result is dropped instead of crashing the activity.
                try {
                    // TextUtils.isEmpty also treats null as empty, so the contains checks below
                    // never see null.
                    if (TextUtils.isEmpty(this.mime)) return; // 如果类型为空，直接返回

                    // First match wins: a type containing both "image" and "video" is filed only
                    // as an image, and a type containing none of the three words is ignored.
                    if (this.mime.contains("image")) {
                        // 如果是图片，添加到图片列表并更新UI
                        HashMap entry = new HashMap<>();
                        // A new map is built for each result with no lookup, so a repeated link is
                        // added again as a separate row.
                        entry.put("链接", this.link);
                        SniffingActivity$2 parent = sniffCallback.outer;
                        SniffingActivity.getImageList(parent.owner).add(entry);

                        SniffingActivity activity = parent.owner;
                        ((ActivitySniffingBinding) activity.binding).tabs.getTabAt(0).setText("图片(" + SniffingActivity.getImageList(activity).size() + ")");
                        // requireNonNull turns a missing adapter into an exception that the catch
                        // below absorbs.
                        Objects.requireNonNull(((ActivitySniffingBinding) activity.binding).imageRv.getAdapter()).notifyDataSetChanged();

                    } else if (this.mime.contains("video")) {
                        // 如果是视频，添加到视频列表并更新UI
                        HashMap entry = new HashMap<>();
                        entry.put("链接", this.link);
                        SniffingActivity$2 parent = sniffCallback.outer;
                        SniffingActivity.getVideoList(parent.owner).add(entry);

                        SniffingActivity activity = parent.owner;
                        ((ActivitySniffingBinding) activity.binding).tabs.getTabAt(1).setText("视频(" + SniffingActivity.getVideoList(activity).size() + ")");
                        Objects.requireNonNull(((ActivitySniffingBinding) activity.binding).videoRv.getAdapter()).notifyDataSetChanged();

                    } else if (this.mime.contains("audio")) {
                        // 如果是音频，添加到音频列表并更新UI
                        HashMap entry = new HashMap<>();
                        entry.put("链接", this.link);
                        SniffingActivity$2 parent = sniffCallback.outer;
                        SniffingActivity.getAudioList(parent.owner).add(entry);

                        SniffingActivity activity = parent.owner;
                        ((ActivitySniffingBinding) activity.binding).tabs.getTabAt(2).setText("音频(" + SniffingActivity.getAudioList(activity).size() + ")");
                        Objects.requireNonNull(((ActivitySniffingBinding) activity.binding).audioRv.getAdapter()).notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Because the add happens first, the list may already hold the new entry even
                    // when the tab label or refresh failed.
                    e.printStackTrace();
                }
            }
        }
    }
}
