package com.renvevio.app.videowallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

import util.FileUtils;

/**
 * Live wallpaper that loops the video VideoWallpaperActivity copied to {@code <storage dir>/file.mp4}. It is silent
 * unless {@code <storage dir>/unmute} exists; the broadcast {@code com.example.livewallpaper} with the boolean extra
 * {@code music} turns the sound on or off while it runs.
 */
public class VideoLiveWallpaper extends WallpaperService {

    public static final String ACTION_MUSIC = "com.example.livewallpaper";

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    /** Plays the video on the wallpaper surface, only while the wallpaper is visible. */
    class VideoEngine extends Engine {
        private MediaPlayer player;

        private final BroadcastReceiver musicReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing "music" extra counts as off. With no player yet the call does nothing,
                // so the next player takes its sound from the unmute file instead.
                setSound(intent.getBooleanExtra("music", false));
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            IntentFilter filter = new IntentFilter(ACTION_MUSIC);
            // The export flag exists from API 33. With RECEIVER_EXPORTED, ACTION_MUSIC is accepted
            // from any sender, as with the older overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(musicReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(musicReceiver, filter);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            File video = new File(FileUtils.getStorageDir() + "/file.mp4");
            // Without the copied video no player exists, so visibility changes and sound
            // broadcasts are ignored until the surface is created again.
            if (!video.exists()) {
                return;
            }
            player = new MediaPlayer();
            try {
                player.setSurface(holder.getSurface());
                player.setDataSource(video.getPath());
                player.setLooping(true);
                // The volume is set before prepare: full when the unmute file exists, silent when
                // it does not.
                setSound(new File(FileUtils.getStorageDir() + "/unmute").exists());
                player.prepare();
                player.start();
            } catch (IOException | IllegalStateException e) {
                // A file the player cannot read leaves the wallpaper blank instead of crashing the service.
                e.printStackTrace();
                releasePlayer();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player == null) {
                return;
            }
            if (visible) {
                // start() has no effect on a player that is already playing, so only pause checks
                // the state.
                player.start();
            } else if (player.isPlaying()) {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // The player draws on this surface and is released with it. A later onSurfaceCreated
            // builds a new one.
            releasePlayer();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            unregisterReceiver(musicReceiver);
            releasePlayer();
        }

        private void setSound(boolean on) {
            if (player != null) {
                float volume = on ? 1f : 0f;
                player.setVolume(volume, volume);
            }
        }

        /**
         * Nulling the field makes later visibility, sound and release calls do nothing, so a
         * second call has no effect.
         */
        private void releasePlayer() {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
