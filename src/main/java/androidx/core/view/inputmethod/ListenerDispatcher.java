package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.activity.AbbreviationActivity;
import com.renvevio.app.activity.AbbreviationActivity$1;
import com.renvevio.app.activity.ApkActivity;
import com.renvevio.app.activity.DictionaryActivity;
import com.renvevio.app.activity.DictionaryResultCallback;
import com.renvevio.app.activity.DialogClickHandler;
import com.renvevio.app.activity.LanAppDetailsActivity;
import com.renvevio.app.activity.LanFloderActivity;
import com.renvevio.app.activity.MusicActivity$4;
import com.renvevio.app.activity.MusicCompletionListener2;
import com.renvevio.app.activity.MusicSearchActivity;
import com.renvevio.app.activity.MusicSearchActivity$5;
import com.renvevio.app.activity.MusicSearchCallback;
import com.renvevio.app.activity.MusicSearchCallback2;
import com.renvevio.app.activity.PhotoViewActivity;
import com.renvevio.app.activity.PictureBingActivity;
import com.renvevio.app.activity.PictureBingActivity$1;
import com.renvevio.app.activity.PictureCompressActivity;
import com.renvevio.app.activity.PreparedPlayerListener;
import com.renvevio.app.activity.SgameQueryActivity$1;
import com.renvevio.app.activity.TestActivity;
import com.renvevio.app.adapter.DictionaryAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.fragment.LanAppListFragment;
import com.renvevio.app.fragment.LanAppRefreshCallback;

import java.io.IOException;
import java.util.HashMap;

import callback.ResultCallback;

import app.dispatch.CallbackSource;

import http.HttpRequestBuilder;

import app.listeners.PlayerMetadata;
import app.listeners.MediaPlayerWrapper;

import com.google.gson.Gson;

import toast.ToastUtils;

import voice.VoiceListenerHost;

import info.AppUtils;
import app.info.AppInfo;

/**
 * One object serves several listener interfaces: kind picks the branch and target is cast to the
 * type that branch expects, so a kind paired with the wrong target type fails with
 * ClassCastException only when the callback fires.
 */
public final class ListenerDispatcher implements InputConnectionCompat.OnCommitContentListener, VoiceListenerHost.VoiceSelectListener, BaseAdapter.OnItemClickListener, DictionaryAdapter.OnPlayListener, ActivityResultCallback {
    public final int kind;
    public final Object target;

    @Override
    public final void onActivityResult(Object obj) {
        // Only kind 9 goes to PictureCompressActivity; every other kind treats target as a
        // TestActivity, and obj is expected to be a Uri.
        switch (this.kind) {
            case 9:
                PictureCompressActivity.setSelectedImage((PictureCompressActivity) this.target, (Uri) obj);
                return;
            default:
                TestActivity.setRightImage((TestActivity) this.target, (Uri) obj);
                return;
        }
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Works for any kind, but target must be a View.
        return commitContentToView((View) this.target, inputContentInfoCompat, i, bundle);
    }

    /**
     * What InputConnectionCompat's own commit-content listener does (private there): asks for read
     * permission when the flags grant it, then offers the content to the view as received content;
     * true when the view took it.
     */
    private static boolean commitContentToView(View view, InputContentInfoCompat info, int flags, Bundle opts) {
        Bundle extras = opts;
        // Read permission is requested only on API 25 and above, and only when the grant flag is
        // set. A failed request refuses the content.
        if (android.os.Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                info.requestPermission();
            } catch (Exception e) {
                return false;
            }
            // This copies the caller's Bundle, so adding the content info does not change the
            // original.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (android.os.Parcelable) info.unwrap());
        }
        // The clip holds only the content URI; the link URI and extras travel on the payload.
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        androidx.core.view.ContentInfoCompat payload = new androidx.core.view.ContentInfoCompat.Builder(clip,
                androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(info.getLinkUri()).setExtras(extras).build();
        // performReceiveContent returns the part the view did not consume. Anything other than the
        // same payload object, including null or a smaller remainder, counts as taken.
        return androidx.core.view.ViewCompat.performReceiveContent(view, payload) != payload;
    }

    @Override
    public final void playVoice(int i) {
        // This ignores kind and always expects target to be a DictionaryResultCallback.
        DictionaryResultCallback dictionaryResultCallback = (DictionaryResultCallback) this.target;
        com.renvevio.app.activity.DictionaryActivity$1 callback = dictionaryResultCallback.callback;
        try {
            DictionaryActivity dictionaryActivity = callback.this$0;
            // Reset returns the player to the idle state, which setDataSource requires; without
            // it, a second tap on a player already in use throws IllegalStateException.
            DictionaryActivity.getMediaPlayer(dictionaryActivity).reset();
            // Index i must lie within the voice list. An IndexOutOfBoundsException is not caught
            // here, and neither is a ClassCastException if the entry is not a HashMap.
            DictionaryActivity.getMediaPlayer(dictionaryActivity).setDataSource(String.valueOf(((HashMap) DictionaryActivity.getResultList(dictionaryActivity).get(i)).get("voices")));
            DictionaryActivity.getMediaPlayer(dictionaryActivity).prepareAsync();
            DictionaryActivity.getMediaPlayer(dictionaryActivity).setOnPreparedListener(new PreparedPlayerListener(dictionaryResultCallback));
            DictionaryActivity.getMediaPlayer(dictionaryActivity).setOnCompletionListener(new MusicCompletionListener2());
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemClick(View view, int i, Object obj) {
        // obj is an AppInfo for kind 4 and a HashMap for every other kind. Any kind not listed
        // falls through to the LAN list branch.
        switch (this.kind) {
            // Copies the entry's "name" to the clipboard. A missing name is copied as the text
            // "null".
            case 3:
                AbbreviationActivity$1 abbreviationActivity$1 = (AbbreviationActivity$1) this.target;
                HashMap hashMap = (HashMap) obj;
                AbbreviationActivity abbreviationActivity = abbreviationActivity$1.outer;
                ((ClipboardManager) abbreviationActivity.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(hashMap.get("name"))));
                ToastUtils.makeToast(abbreviationActivity, "复制成功").show();
                return;
            // Only this branch expects obj to be an AppInfo and target to be an ApkActivity.
            case 4:
                ApkActivity.onFilteredListItemClick((ApkActivity) this.target, view, (AppInfo) obj, i);
                return;
            case 6:
                MusicActivity$4 musicActivity$4 = (MusicActivity$4) this.target;
                HashMap hashMap2 = (HashMap) obj;
                AppUtils.showLoading(musicActivity$4.outer.context);
                HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
                // The MUSICRID value goes to AppUtils.replaceText with "MUSIC_" and an empty
                // replacement, and the result becomes the musicId query value. The loading
                // indicator is shown before the request is queued.
                httpRequestBuilder.url = "http://m.kuwo.cn/newh5/singles/songinfoandlrc?musicId=" + AppUtils.replaceText(String.valueOf(hashMap2.get("MUSICRID")), "MUSIC_", "") + "&httpsStatus=1&reqId=969ba290-4b49-11eb-8db2-ebd372233623";
                httpRequestBuilder.build().enqueue(new MusicSearchCallback2(musicActivity$4));
                return;
            // This builds the same request as kind 6. Only the target type, the fixed reqId and
            // the callback differ.
            case 7:
                MusicSearchActivity$5 musicSearchActivity$5 = (MusicSearchActivity$5) this.target;
                HashMap hashMap3 = (HashMap) obj;
                MusicSearchActivity musicSearchActivity = musicSearchActivity$5.outer;
                AppUtils.showLoading(musicSearchActivity.context);
                HttpRequestBuilder httpRequestBuilder2 = new HttpRequestBuilder();
                httpRequestBuilder2.url = "http://m.kuwo.cn/newh5/singles/songinfoandlrc?musicId=" + AppUtils.replaceText(String.valueOf(hashMap3.get("MUSICRID")), "MUSIC_", "") + "&httpsStatus=1&reqId=87e511b1-48e1-11eb-adc3-bdfbd8d9306e";
                httpRequestBuilder2.build().enqueue(new MusicSearchCallback(musicSearchActivity$5));
                return;
            // Opens the photo viewer with the entry's "url". A missing url is passed as the text
            // "null".
            case 8:
                PictureBingActivity$1 pictureBingActivity$1 = (PictureBingActivity$1) this.target;
                HashMap hashMap4 = (HashMap) obj;
                PictureBingActivity pictureBingActivity = pictureBingActivity$1.outer;
                Context context2 = pictureBingActivity.context;
                pictureBingActivity.startActivity(new Intent(context2, PhotoViewActivity.class).putExtra("url", String.valueOf(hashMap4.get("url"))));
                return;
            case 10:
                SgameQueryActivity$1 sgameQueryActivity$1 = (SgameQueryActivity$1) this.target;
                HashMap hashMap5 = (HashMap) obj;
                CharSequence[] regions = {"安卓QQ区", "安卓微信区"};
                Context context3 = sgameQueryActivity$1.outer.context;
                // Row 0 is preselected and the list has no listener of its own; the positive
                // button's DialogClickHandler receives the clicked row's map.
                AlertDialog create = new MaterialAlertDialogBuilder(context3).setPositiveButton("查询", new DialogClickHandler(0, sgameQueryActivity$1, hashMap5)).setNegativeButton("取消", null).setSingleChoiceItems(regions, 0, null).create();
                create.setTitle("选择分区");
                create.show();
                return;
            default:
                LanAppRefreshCallback lanAppRefreshCallback = (LanAppRefreshCallback) this.target;
                HashMap hashMap6 = (HashMap) obj;
                // This is true both when "size" is absent and when it holds the text "null".
                boolean equals = String.valueOf(hashMap6.get("size")).equals("null");
                com.renvevio.app.fragment.LanAppListFragment$2 resultCallback = lanAppRefreshCallback.owner;
                // Entries without a size that are not folders are opened as links
                if (equals && !String.valueOf(hashMap6.get("time")).contains("文件夹")) {
                    // No app may handle the view intent. The exception is then printed and the
                    // click is dropped.
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(String.valueOf(hashMap6.get("url"))));
                        resultCallback.outer.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Folders open LanFloderActivity. Anything left after this check is treated as a
                // downloadable file.
                if (String.valueOf(hashMap6.get("time")).contains("文件夹")) {
                    Intent intent2 = new Intent(resultCallback.outer.requireContext(), LanFloderActivity.class);
                    intent2.putExtra("name", String.valueOf(hashMap6.get("name_all")));
                    LanAppListFragment lanAppListFragment = resultCallback.outer;
                    // The URL is "http" + the replaceText result + ".com/" + the entry's id. A
                    // missing id ends the URL in "null".
                    intent2.putExtra("url", "http" + AppUtils.replaceText(LanAppListFragment.getUrl(lanAppListFragment), "http", ".com/") + ".com/" + hashMap6.get("id"));
                    intent2.putExtra("position", LanAppListFragment.getPosition(lanAppListFragment));
                    lanAppListFragment.startActivity(intent2);
                    return;
                }
                Intent intent3 = new Intent(resultCallback.outer.requireContext(), LanAppDetailsActivity.class);
                // Only the ".apk" text is removed from the title, so "tool.apk" becomes "tool".
                intent3.putExtra("title", String.valueOf(hashMap6.get("name_all")).replace(".apk", ""));
                // A missing size or time is passed as the text "null".
                intent3.putExtra("size", String.valueOf(hashMap6.get("size")));
                intent3.putExtra("time", String.valueOf(hashMap6.get("time")));
                intent3.putExtra("image", "https://image.woozooo.com/image/ico/" + hashMap6.get("ico"));
                LanAppListFragment lanAppListFragment2 = resultCallback.outer;
                // This id comes from getListmap at position i, not from the clicked map obj, so i
                // must index that list.
                intent3.putExtra("url", "http" + AppUtils.replaceText(LanAppListFragment.getUrl(lanAppListFragment2), "http", ".com/") + ".com/" + ((HashMap) LanAppListFragment.getListmap(lanAppListFragment2).get(i)).get("id"));
                // The whole list goes into the intent as JSON, together with the current position.
                intent3.putExtra("list", new Gson().toJson(LanAppListFragment.getList(lanAppListFragment2)));
                intent3.putExtra("position", LanAppListFragment.getPosition(lanAppListFragment2));
                lanAppListFragment2.startActivity(intent3);
                return;
        }
    }

    /**
     * kind decides which branch every callback takes. target must be the type that branch casts
     * to.
     */
    public ListenerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 1 passes the PlayerMetadata in target to the listener in obj. Every other kind
        // registers the callback in target with the CallbackSource in obj.
        switch (this.kind) {
            case 1:
                PlayerMetadata playerMetadata = (PlayerMetadata) this.target;
                MediaPlayerWrapper.PlayerListener listener = (MediaPlayerWrapper.PlayerListener) obj;
                listener.onMediaMetadataChanged(playerMetadata);
                return;
            default:
                CallbackSource.Callback callback = (CallbackSource.Callback) this.target;
                ((CallbackSource) obj).register(callback);
                return;
        }
    }
}
