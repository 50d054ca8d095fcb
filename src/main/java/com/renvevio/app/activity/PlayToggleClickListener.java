/*
 * Toggles playback of a MediaPlayer or forwards the click to HomeTwoFragment, depending on index.
 * For index 0 it reads the player's state, pauses or starts it, and swaps the play button image in
 * the enclosing MusicSearchActivity's binding to match. Any other index hands the fragment, its
 * binding and the view to HomeTwoFragment.onBindingButtonClick.
 */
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
     * first is the owner (MusicSearchActivity$3 or HomeTwoFragment). second is its MediaPlayer or
     * binding, and onClick casts in this order.
     */
    public PlayToggleClickListener(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MusicSearchActivity$3 musicSearchActivity$3 = (MusicSearchActivity$3) this.first;
                MediaPlayer mediaPlayer = (MediaPlayer) this.second;
                musicSearchActivity$3.getClass();
                // isPlaying is checked first so one button both pauses and resumes. Each branch
                // sets a different drawable id, so the image reflects the new state.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    ((ActivityMusicSearchBinding) musicSearchActivity$3.this$0.binding).play.setImageResource(2131165425);
                    return;
                }
                mediaPlayer.start();
                ((ActivityMusicSearchBinding) musicSearchActivity$3.this$0.binding).play.setImageResource(2131165423);
                return;
            default:
                HomeTwoFragment.onBindingButtonClick((HomeTwoFragment) this.first, (FragmentHomeTwoBinding) this.second, view);
                return;
        }
    }
}
