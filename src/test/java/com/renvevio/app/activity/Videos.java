package com.renvevio.app.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvevio.app.AppDriver;

import xyz.doikki.videoplayer.player.BaseVideoView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Test helper for the video screens: the config's lists as the splash fills them, the device on Wi-Fi (the players
 * hold back on a mobile network), streams the media engine knows, single-choice dialogs and list rows.
 */
final class Videos {

    private Videos() {
    }

    static void setUp() throws IOException {
        AppDriver.loadConfig();
        Gson gson = new Gson();
        Type list = new TypeToken<ArrayList<HashMap<String, Object>>>() { }.getType();
        // A round trip through JSON turns each config value into the list of string-keyed maps the
        // fields hold.
        FirstActivity.video = gson.fromJson(gson.toJson(FirstActivity.config.get("视频")), list);
        FirstActivity.shortvideo_api = gson.fromJson(gson.toJson(FirstActivity.config.get("短视频解析接口")), list);
        FirstActivity.bilivideo_api = gson.fromJson(gson.toJson(FirstActivity.config.get("哔哩哔哩解析接口")), list);
        FirstActivity.movies_api = gson.fromJson(gson.toJson(FirstActivity.config.get("影视解析接口")), list);
        FirstActivity.movies = gson.fromJson(gson.toJson(FirstActivity.config.get("官方影视")), list);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is a connected Wi-Fi one, so the players do not hold back.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The media engine can play url: a stream of ten minutes. */
    static void stream(String url) {
        // 600,000 ms is ten minutes, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    /** The address the player was given (the view keeps it to itself). */
    static String url(BaseVideoView<?> player) throws ReflectiveOperationException {
        // The field is read by name, so it must keep matching the library's field.
        Field url = BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        return (String) url.get(player);
    }

    /** Picks item which of the single-choice dialog on top. */
    static void choose(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No row view is passed; which serves as both the position and the id.
        dialog.getListView().performItemClick(null, which, which);
    }

    /** Lays the list out and clicks its row at position. */
    static void clickRow(RecyclerView rv, int position) {
        AppDriver.row(rv, position).performClick();
        // Idling runs the work the click posted, so its results are ready when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
