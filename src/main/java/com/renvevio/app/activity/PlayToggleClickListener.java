package com.renvevio.app.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.renvevio.app.databinding.ActivityMusicSearchBinding;
import com.renvevio.app.databinding.FragmentHomeTwoBinding;
import com.renvevio.app.fragment.HomeTwoFragment;

// Shared listener; index selects the target handler.
public final class PlayToggleClickListener implements View.OnClickListener {
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * obj is the owner (MusicSearchActivity$3 or HomeTwoFragment). obj2 is its MediaPlayer or
     * binding, and onClick casts in this order.
     */
    public PlayToggleClickListener(int i, Object obj, Object obj2) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                MusicSearchActivity$3 musicSearchActivity$3 = (MusicSearchActivity$3) obj2;
                MediaPlayer mediaPlayer = (MediaPlayer) obj;
                // Throws early if the owner is null, before the player is touched.
                musicSearchActivity$3.getClass();
                // Toggles on the current state. A playing player pauses and anything else starts,
                // and the play button icon changes to match.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    ((ActivityMusicSearchBinding) musicSearchActivity$3.this$0.binding).play.setImageResource(2131165425);
                    return;
                }
                mediaPlayer.start();
                ((ActivityMusicSearchBinding) musicSearchActivity$3.this$0.binding).play.setImageResource(2131165423);
                return;
            default:
                HomeTwoFragment.onBindingButtonClick((HomeTwoFragment) obj2, (FragmentHomeTwoBinding) obj, view);
                return;
        }
    }
}
