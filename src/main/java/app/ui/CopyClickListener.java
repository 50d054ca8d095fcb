package app.ui;

import android.view.View;

import androidx.constraintlayout.helper.widget.SplashCountdownRunnable;

import com.renvevio.app.activity.FirstActivity$1;
import com.renvevio.app.activity.disk.DiskSearchActivity;
import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeMeFragment;

/**
 * Click dispatcher shared by several screens: kind picks the handler, target is what it runs on
 * (8 splash skip button; 21 disk-search button; 23 home history card; 24 "me" card-key dialog).
 */
public final class CopyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Both values are fixed at creation; kind is not checked until a click.
     */
    public CopyClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must have the type its kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 8:
                SplashCountdownRunnable.leaveSplash(((FirstActivity$1) this.target).owner);
                return;
            case 21:
                DiskSearchActivity.handleSearchClick((DiskSearchActivity) this.target, view);
                return;
            case 23:
                HomeFragment.openHistory((HomeFragment) this.target, view);
                return;
            // Every kind not listed above, 24 included, opens the card-key dialog.
            default:
                ((HomeMeFragment) this.target).showActivationDialog(view);
                return;
        }
    }
}
