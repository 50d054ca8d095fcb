package com.renvevio.app.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.R;
import com.renvevio.app.adapter.HomeMusicAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMusicKwBinding;
import com.renvevio.app.databinding.DialogEditBinding;
import com.renvevio.app.databinding.DialogEditMusicBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.dispatch.AvatarCallback;
import app.info.AppDialogUtil;
import http.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "音乐搜索器" (酷我音乐搜索). The search dialog (a keyword, or a tap on a keyword chip) lists the songs of the
 * address under config "音乐搜索器接口"; a tapped song's Kuwo song info ({@link MusicKwSongLoader}) starts it
 * ({@link #play}: its stream address from the same address, {@link MusicUrlCallback}) in the bottom bar, whose play
 * button pauses and resumes it and whose progress bar follows it; the download card saves the song in its best mp3
 * quality under the name given in the download dialog, through the system's download manager.
 */
public class MusicKwActivity extends BaseActivity<ActivityMusicKwBinding> {
    /** The keywords the search dialog offers as chips. */
    private static final String[] KEYWORDS = {"晴川", "林夏", "北岛乐队"};

    /**
     * One player is reused for every song; each new address resets it, and onDestroy releases it.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A single shared instance, so removeCallbacks in onDestroy can cancel any pending tick.
     */
    public final Runnable progressRunnable = this::updateProgress;

    /** The songs of the last search: maps with id, name, artist and MINFO. */
    public final ArrayList<HashMap<String, Object>> songs = new ArrayList<>();

    /** The song the download dialog is for: its id and the chosen quality's format and bitrate. */
    private final HashMap<String, String> download = new HashMap<>();

    public static void handleDialogClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onButtonClick(MusicKwActivity activity, View v) {
        activity.showSearchDialog();
    }

    public static void onKwDialogShow(MusicKwActivity activity, AlertDialog dialog, DialogEditMusicBinding edit, DialogInterface di) {
        // The buttons are rebound only after show(), because getButton has nothing to return
        // before that. Replacing the positive listener keeps the dialog open when the field is
        // empty.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MultiActionClickListener(activity, edit, dialog, 0));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new AlertDialogClickListener2(dialog, 1));
        for (String keyword : KEYWORDS) {
            Chip chip = new Chip(dialog.getContext());
            chip.setText(keyword);
            // Each show builds a new binding, so the chips are added once per dialog.
            chip.setOnClickListener(new MusicKwClickListener(new MusicKwActivity$3(activity), dialog, chip));
            edit.chipGroup.addView(chip);
        }
    }

    public static void onSearchConfirm(MusicKwActivity activity, DialogEditMusicBinding edit, AlertDialog dialog, View v) {
        if (TextUtils.isEmpty(edit.textInputEditText.getText())) {
            edit.textInputLayout.setError("请输入歌曲或歌手");
            edit.textInputLayout.setErrorEnabled(true);
            return;
        }
        dialog.dismiss();
        // The keyword is trimmed only after the empty check.
        searchMusic(activity, String.valueOf(edit.textInputEditText.getText()).trim());
    }

    /** Pauses or resumes the playing song (nothing in the flow binds it; the play bar's own click does the same). */
    public static void callPlayMusic(MusicKwActivity activity, HashMap data, HashMap songinfo) {
        playKwSong(activity, data, songinfo);
    }

    /** The download card: asks for the file name of the song in its best mp3 quality of info (its MINFO). */
    public static void playSong(MusicKwActivity activity, String info, HashMap detail) {
        // The card always offers the highest-bitrate mp3. If the list has none, the 128 kbps
        // fallback applies and its size is empty.
        HashMap<String, String> quality = mp3(info, true);
        // The download map carries the choice to onEditDialogConfirm. Each card overwrites it, so
        // only the last card's song is downloaded.
        activity.download.put("id", String.valueOf(detail.get("id")));
        activity.download.put("format", quality.get("format"));
        activity.download.put("bitrate", quality.get("bitrate"));
        DialogEditBinding edit = DialogEditBinding.inflate(activity.getLayoutInflater());
        edit.textInputLayout.setHint("文件名称");
        // Default name, e.g. "Song - Artist.mp3".
        edit.textInputEditText.setText(detail.get("songName") + " - " + detail.get("artist") + "." + quality.get("format"));
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity.context).setTitle("下载歌曲")
                .setMessage("音质：" + quality.get("bitrate") + "kbps " + quality.get("format") + " " + quality.get("size"))
                .setView(edit.getRoot()).setPositiveButton("下载", null).setNegativeButton("取消", null).create();
        dialog.setOnShowListener(new MusicKwDialogShowListener(dialog, activity, edit));
        dialog.show();
    }

    /** Plays the song with the given id (nothing in the flow binds it; a row's tap does the same). */
    public static void onSongClick(MusicKwActivity activity, String info, HashMap detail) {
        // The first argument is passed as the song id and MINFO as the quality list.
        activity.play(info, String.valueOf(detail.get("MINFO")));
    }

    /** The download dialog's button: asks for the song's address in the chosen quality and downloads it. */
    public static void onEditDialogConfirm(MusicKwActivity activity, DialogEditBinding edit, AlertDialog dialog, View v) {
        if (TextUtils.isEmpty(edit.textInputEditText.getText())) {
            edit.textInputLayout.setError("请输入文件名称");
            edit.textInputLayout.setErrorEnabled(true);
            return;
        }
        dialog.dismiss();
        AppDialogUtil.showLoading(activity.context);
        // The id, format and bitrate were stored by playSong when this dialog opened.
        HttpRequestBuilder request = activity.request("url");
        request.addParam("id", activity.download.get("id"));
        request.addParam("format", activity.download.get("format"));
        request.addParam("bitrate", activity.download.get("bitrate"));
        request.build().enqueue(new DownloadReply(activity, String.valueOf(edit.textInputEditText.getText()).trim()));
    }

    public static void searchMusic(MusicKwActivity activity, String keyword) {
        // While a loading dialog is up, another search is dropped rather than queued. Both reply
        // paths dismiss the loading dialog.
        if (AppDialogUtil.isLoading()) {
            return;
        }
        AppDialogUtil.showLoading(activity.context);
        HttpRequestBuilder request = activity.request("search");
        request.addParam("key", keyword);
        request.addParam("pn", "1");
        request.addParam("rn", "30");
        request.build().enqueue(new SearchReply(activity));
    }

    public static Handler getHandler(MusicKwActivity activity) {
        return activity.handler;
    }

    public static Runnable getProgressRunnable(MusicKwActivity activity) {
        return activity.progressRunnable;
    }

    public static MediaPlayer getPlayer(MusicKwActivity activity) {
        return activity.mediaPlayer;
    }

    /** The loading dialog that stays up from a song's tap until it plays. */
    public static AppDialogUtil.LoadingDialog getProgressDialog(MusicKwActivity activity) {
        return AppDialogUtil.progressDialog;
    }

    public static void onDialogShow(MusicKwActivity activity, AlertDialog dialog, DialogEditBinding edit, DialogInterface di) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MusicKwClickListener(dialog, activity, edit));
    }

    /** The play bar: pauses the playing song, or plays it on (again from the start once it has ended). */
    public static void playKwSong(MusicKwActivity activity, HashMap data, HashMap songinfo) {
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
            activity.binding.play.setImageResource(R.drawable.play);
            return;
        }
        // After completion, start() replays from the beginning. The progress loop is posted after
        // start() because updateProgress stops as soon as isPlaying() is false.
        activity.mediaPlayer.start();
        activity.binding.play.setImageResource(R.drawable.pause);
        activity.handler.post(activity.progressRunnable);
    }

    public static MediaPlayer getMediaPlayer(MusicKwActivity activity) {
        return activity.mediaPlayer;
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
        binding.ctl.setTitle("音乐搜索器");
        binding.ctl.setSubtitle("酷我音乐搜索");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        HomeMusicAdapter adapter = new HomeMusicAdapter(songs);
        // Row taps go through kind 0 of AvatarCallback with this screen's item-click host.
        adapter.setOnItemClickListener(new AvatarCallback(0, new MusicKwActivity$6(this), adapter));
        binding.rv.setAdapter(adapter);
        binding.search.setOnClickListener(new RebootListener(6, this));
        // The search dialog opens as soon as the screen is shown.
        showSearchDialog();
    }

    /** The search dialog: a keyword field and keyword chips (see onKwDialogShow). */
    private void showSearchDialog() {
        DialogEditMusicBinding edit = DialogEditMusicBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle("搜索歌曲").setView(edit.getRoot())
                .setPositiveButton("搜索", null).setNegativeButton("取消", null).create();
        dialog.setOnShowListener(new DialogShowListener(0, dialog, this, edit));
        dialog.show();
    }

    /** A request of the given type to the address under config "音乐搜索器接口". */
    private HttpRequestBuilder request(String type) {
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = String.valueOf(FirstActivity.config.get("音乐搜索器接口"));
        request.addParam("type", type);
        return request;
    }

    /** Plays the song with the given id; info is the song's MINFO quality list, whose smallest mp3 is streamed. */
    public void play(String id, String info) {
        HttpRequestBuilder request = request("url");
        request.addParam("id", id);
        request.addParam("format", "mp3");
        // Streaming uses the lowest mp3 bitrate, while the download card offers the highest.
        request.addParam("bitrate", mp3(info, false).get("bitrate"));
        request.build().enqueue(new MusicUrlCallback(new MusicKwActivity$5(this)));
    }

    /**
     * The mp3 entry of a MINFO list ("level:p,bitrate:320,format:mp3,size:7.03Mb;...") with the highest (best) or the
     * lowest bitrate, as a map of its fields; 128 kbps mp3 when the list names none.
     */
    private static HashMap<String, String> mp3(String minfo, boolean best) {
        HashMap<String, String> pick = null;
        // Entries are split on ";" and fields on ","; a field splits at its first ":". Example:
        // "bitrate:128,format:mp3;bitrate:320,format:mp3" gives 320 when best is true and 128 when
        // it is false.
        for (String entry : minfo.split(";")) {
            HashMap<String, String> quality = new HashMap<>();
            for (String field : entry.split(",")) {
                int colon = field.indexOf(':');
                quality.put(field.substring(0, Math.max(colon, 0)), field.substring(colon + 1));
            }
            // When best is false, a later entry with an equal bitrate replaces the earlier one.
            // When best is true, only a strictly higher bitrate replaces it.
            if ("mp3".equals(quality.get("format")) && (pick == null
                    || Integer.parseInt(quality.get("bitrate")) > Integer.parseInt(pick.get("bitrate")) == best)) {
                pick = quality;
            }
        }
        // Without any mp3 entry the result is 128 kbps mp3 with an empty size.
        if (pick == null) {
            pick = new HashMap<>();
            pick.put("format", "mp3");
            pick.put("bitrate", "128");
            pick.put("size", "");
        }
        return pick;
    }

    /** Shows the songs of a search reply ({"data": [rows]}), or a hint when there are none. */
    private static final class SearchReply extends MusicKwCallback {
        SearchReply(MusicKwActivity outer) {
            super(outer);
        }

        @Override
        public void onSuccess(Object body) {
            // The loading dialog was opened by searchMusic.
            AppDialogUtil.loadingDialog.dismiss();
            // The old list is cleared before parsing, so an unparseable body or a missing "data"
            // leaves the list empty and shows the hint.
            outer.songs.clear();
            try {
                HashMap<String, Object> reply = new Gson().fromJson((String) body,
                        new TypeToken<HashMap<String, Object>>() { }.getType());
                outer.songs.addAll(new Gson().fromJson(new Gson().toJson(reply.get("data")),
                        new TypeToken<ArrayList<HashMap<String, Object>>>() { }.getType()));
            } catch (JsonParseException | NullPointerException e) {
                e.printStackTrace();
            }
            ((HomeMusicAdapter) outer.binding.rv.getAdapter()).setSelection(-1);
            if (outer.songs.isEmpty()) {
                ToastUtils.showToast(outer, "未搜索到歌曲").show();
            }
        }

        @Override
        public void onFailure(Exception e) {
            AppDialogUtil.loadingDialog.dismiss();
            ToastUtils.showToast(outer, "搜索失败").show();
        }
    }

    /** Hands the song's address (the url= line of the reply) to the system's download manager, into Music. */
    private static final class DownloadReply extends MusicKwCallback {
        private final String fileName;

        DownloadReply(MusicKwActivity outer, String fileName) {
            super(outer);
            this.fileName = fileName;
        }

        @Override
        public void onSuccess(Object body) {
            AppDialogUtil.loadingDialog.dismiss();
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(AppDialogUtil.extractBetween((String) body, "url=", "\n")));
            // The notification is visible while downloading and stays visible after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saved in the public Music directory under the name typed in the dialog.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, fileName);
            ((DownloadManager) outer.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            ToastUtils.showToast(outer, "已添加至下载列表").show();
        }

        @Override
        public void onFailure(Exception e) {
            AppDialogUtil.loadingDialog.dismiss();
            ToastUtils.showToast(outer, "下载失败").show();
        }
    }

    /** Shows the playing position on the progress bar twice a second while the song plays. */
    private void updateProgress() {
        // The loop ends when playback pauses or finishes, and start() posts it again. setMax runs
        // on every tick so the range fits the current song.
        if (mediaPlayer.isPlaying()) {
            binding.progressBar.setMax(mediaPlayer.getDuration());
            binding.progressBar.setProgress(mediaPlayer.getCurrentPosition());
            // One tick every 500 ms, i.e. twice a second.
            handler.postDelayed(progressRunnable, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed before release so none queries a released player.
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
    }
}
