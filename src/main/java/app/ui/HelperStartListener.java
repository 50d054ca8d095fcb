/*
 * Shows the holder's end icon as soon as the animation it listens to starts, so the icon is
 * visible throughout that animation.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HelperStartListener extends AnimatorListenerAdapter {
    public final HelperTextHolder owner;

    public HelperStartListener(HelperTextHolder helperTextHolder) {
        this.owner = helperTextHolder;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.owner.iconLayout.setEndIconVisible(true);
    }
}
