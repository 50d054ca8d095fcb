package motion;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Material's AnimatorSetCompat.playTogether, as the merged app.ui.CaptionHelper calls it: plays the animators
 * together, padded with an empty animator as long as the longest one, so the set lasts that long.
 */
public final class AnimatorUtils {
    private AnimatorUtils() {
    }

    public static void playTogether(AnimatorSet animatorSet, List<Animator> items) {
        long totalDuration = 0;
        for (Animator animator : items) {
            // Each animator ends at its start delay plus duration, and the latest end sets the
            // padding. An empty list gives 0, so the set ends at once.
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // ofInt(0, 0) animates nothing. It only keeps the set running for totalDuration.
        ValueAnimator fix = ValueAnimator.ofInt(0, 0);
        fix.setDuration(totalDuration);
        List<Animator> all = new ArrayList<>(items);
        all.add(0, fix);
        animatorSet.playTogether(all);
    }
}
