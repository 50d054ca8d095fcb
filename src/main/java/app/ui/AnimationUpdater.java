/*
 * Applies each frame of a ValueAnimator to a target chosen at construction. Kind 0 treats target
 * as a HelperTextHolder and any other kind treats it as an LrcView. Both paths expect the animator
 * to yield Float values, so a wrong target type or value type fails with ClassCastException.
 */
package app.ui;

import android.animation.ValueAnimator;

import me.wcy.lrcview.LrcView;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    // kind 0 fades the delegate's view; any other kind moves the lyric view
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                HelperTextHolder owner = (HelperTextHolder) this.target;
                owner.fadeView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            default:
                LrcView owner2 = (LrcView) this.target;
                int i = LrcView.unused;
                owner2.offset = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The offset field is written directly, so the view is invalidated to redraw at
                // the new offset.
                owner2.invalidate();
                break;
        }
    }

    public AnimationUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
