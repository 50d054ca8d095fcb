/*
 * Manages the caption row under a TextInputLayout, where caption state 0 means none, 1 means the
 * error view and 2 means the helper view. addCaptionView lazily builds a horizontal LinearLayout
 * with a weighted FrameLayout inside it and counts the views added, while removeCaptionView undoes
 * that placement. updateCaption picks a target into displayedState and passes it to
 * animateCaptionState. That method either builds an AnimatorSet through addCaptionAnimators or
 * switches visibility at once, then records the reached state in captionState. currentAnimator
 * holds a running switch so cancelCaptionAnimator can stop it before a new one starts.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.renvevio.app.R;

import java.util.ArrayList;

import motion.AnimatorUtils;
import motion.MotionInterpolators;

/**
 * Holds the caption text views shown below a TextInputLayout and animates switching between them.
 */
public final class CaptionHelper {
    /**
     * State whose caption is shown now; on the animated path it changes only when the animation
     * ends.
     */
    public int captionState;
    public LinearLayout helperLayout;
    public FrameLayout counterFrame;
    /**
     * Running caption switch, or null; onAnimationEnd clears it.
     */
    @Nullable
    public Animator currentAnimator;
    /**
     * Pixel distance above its final position from which an incoming caption slides down.
     */
    public final float translationY;
    /**
     * Target state; it differs from captionState while a switch is pending or running.
     */
    public int displayedState;
    public final Context context;
    @NonNull
    public final TextInputLayout inputLayout;
    @Nullable
    public AppCompatTextView errorView;
    public boolean errorEnabled;
    public CharSequence helperTextSource;
    public int textAppearance;
    @Nullable
    public CharSequence errorText;
    @Nullable
    public ColorStateList captionColor;
    /**
     * Views added and not yet removed; the row is hidden when this reaches zero.
     */
    public int childCount;
    @Nullable
    public AppCompatTextView helperView;
    public boolean helperTextEnabled;
    public int helperTextAppearance;
    @Nullable
    public CharSequence helperText;
    @Nullable
    public ColorStateList helperColor;
    public Typeface typeface;

    public CaptionHelper(@NonNull TextInputLayout textInputLayout) {
        this.context = textInputLayout.getContext();
        this.inputLayout = textInputLayout;
        this.translationY = (float) context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
    }

    /**
     * Adds animators for one caption view whose own state is i, during a switch from state i2 to
     * state i3. Nothing is added if the view is null, if z (the caption's enabled flag) is false,
     * or if the caption is at neither end of the switch. The outgoing caption fades to alpha 0
     * over 167 ms, and the incoming one fades to 1 while sliding from -translationY to 0 over 217
     * ms. Example: in a switch from 1 to 2, the helper (i = 2) fades and slides in while the error
     * (i = 1) fades out.
     */
    public final void addCaptionAnimators(
        @NonNull ArrayList list,
        boolean z,
        @Nullable TextView textView,
        int i,
        int i2,
        int i3) {
        if (textView != null) {
            if (z) {
                if (i == i3 || i == i2) {
                    boolean z2 = i3 == i;
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(textView, View.ALPHA, new float[]{z2 ? 1.0f : 0.0f});
                    ofFloat.setDuration(167);
                    ofFloat.setInterpolator(MotionInterpolators.FADE_INTERPOLATOR);
                    list.add(ofFloat);
                    if (z2) {
                        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, new float[]{-this.translationY, 0.0f});
                        ofFloat2.setDuration(217);
                        ofFloat2.setInterpolator(MotionInterpolators.SLIDE_INTERPOLATOR);
                        list.add(ofFloat2);
                    }
                }
            }
        }
    }

    /**
     * Removes the view from the container addCaptionView put it in: states 0 and 1 come from
     * counterFrame when it exists, and other states from helperLayout. Does nothing before
     * helperLayout exists.
     */
    public final void removeCaptionView(TextView textView, int i) {
        LinearLayout linearLayout = this.helperLayout;
        if (linearLayout != null) {
            boolean z = false;
            if (i == 0 || i == 1) {
                z = true;
            }
            ViewGroup linearLayout2 = (z && this.counterFrame != null) ? this.counterFrame : linearLayout;
            linearLayout2.removeView(textView);
            int i2 = this.childCount - 1;
            View view = this.helperLayout;
            this.childCount = i2;
            if (this.childCount == 0) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves the caption from state i to state i2, and does nothing when they are equal. With z,
     * the switch is animated and the new state is committed in the listener. Without z, visibility
     * changes at once and captionState is set immediately.
     */
    public final void animateCaptionState(int i, int i2, boolean z) {
        if (i != i2) {
            TextInputLayout textInputLayout;
            if (z) {
                AnimatorSet animatorSet = new AnimatorSet();
                this.currentAnimator = animatorSet;
                ArrayList arrayList = new ArrayList<>();
                boolean z2 = this.helperTextEnabled;
                AppCompatTextView appCompatTextView = this.helperView;
                addCaptionAnimators(arrayList, z2, appCompatTextView, 2, i, i2);
                addCaptionAnimators(arrayList, this.errorEnabled, this.errorView, 1, i, i2);
                AnimatorUtils.playTogether(animatorSet, arrayList);
                final TextView captionView = getCaptionView(i);
                final TextView captionView2 = getCaptionView(i2);
                final int i3 = i;
                final int i4 = i2;
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationStart(Animator animator) {
                        // The incoming view is made visible at the start so its fade-in can be
                        // seen.
                        if (captionView2 != null) {
                            captionView2.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public final void onAnimationEnd(Animator animator) {
                        // Android also calls onAnimationEnd after cancel, so a cancelled switch
                        // still commits the target state and clears currentAnimator.
                        CaptionHelper.this.captionState = i4;
                        CaptionHelper.this.currentAnimator = null;
                        if (captionView != null) {
                            captionView.setVisibility(View.INVISIBLE);
                            // An outgoing error has its text cleared so the hidden view keeps no
                            // stale message.
                            if (i3 == 1 && CaptionHelper.this.errorView != null) {
                                CaptionHelper.this.errorView.setText(null);
                            }
                        }
                        if (captionView2 != null) {
                            // Translation and alpha are reset so the shown view ends in place and
                            // opaque even if the animation was cut short.
                            captionView2.setTranslationY(0.0f);
                            captionView2.setAlpha(1.0f);
                        }
                    }
                });
                animatorSet.start();
            } else if (i != i2) {
                // State 0 has no view, so only real caption views are shown or hidden here.
                if (i2 != 0) {
                    TextView captionView3 = getCaptionView(i2);
                    if (captionView3 != null) {
                        captionView3.setVisibility(View.VISIBLE);
                        captionView3.setAlpha(1.0f);
                    }
                }
                if (i != 0) {
                    TextView captionView4 = getCaptionView(i);
                    if (captionView4 != null) {
                        captionView4.setVisibility(View.INVISIBLE);
                        if (i == 1) {
                            captionView4.setText(null);
                        }
                    }
                }
                this.captionState = i2;
            }
            textInputLayout = this.inputLayout;
            // Material's updateEditTextBackground, updateLabelState and updateTextInputBoxState are
            // package-private; a drawable-state refresh of the layout runs all three.
            textInputLayout.refreshDrawableState();
            return;
        }
    }

    /**
     * Cancelling triggers the listener's onAnimationEnd, which commits the target state; with
     * nothing running this does nothing.
     */
    public final void cancelCaptionAnimator() {
        if (this.currentAnimator != null) {
            this.currentAnimator.cancel();
        }
    }

    /**
     * State 1 maps to errorView and state 2 to helperView; any other state, including 0, gives
     * null.
     */
    @Nullable
    public final TextView getCaptionView(int i) {
        if (i == 1) {
            return this.errorView;
        }
        if (i != 2) {
            return null;
        }
        return this.helperView;
    }

    /**
     * Animates only when the layout is laid out and enabled, and then only if the states differ,
     * the view is null, or its text differs from charSequence. Before layout, or while disabled,
     * switches happen at once.
     */
    public final boolean shouldAnimateCaption(@Nullable TextView textView, @NonNull CharSequence charSequence) {
        return ViewCompat.isLaidOut(this.inputLayout) && this.inputLayout.isEnabled() && (this.displayedState != this.captionState || textView == null || !TextUtils.equals(textView.getText(), charSequence));
    }

    // Aligns the caption row with the edit text, using larger paddings for big font scales
    public final void adjustLayoutPadding() {
        if (this.helperLayout != null) {
            if (this.inputLayout.getEditText() != null) {
                EditText editText = this.inputLayout.getEditText();
                Context context = this.context;
                boolean largeFont = util.LocaleUtils.isLargeFontScale(context);
                LinearLayout linearLayout = this.helperLayout;
                int paddingStart = ViewCompat.getPaddingStart(editText);
                if (largeFont) {
                    paddingStart = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
                }
                int i = paddingStart;
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
                if (largeFont) {
                    dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
                }
                int i2 = dimensionPixelSize;
                // The same local is reused for the end padding, which follows the start rule; the
                // bottom padding is always 0.
                paddingStart = ViewCompat.getPaddingEnd(editText);
                if (largeFont) {
                    paddingStart = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
                }
                ViewCompat.setPaddingRelative(linearLayout, i, i2, paddingStart, 0);
            }
        }
    }

    /**
     * Cancelling first makes captionState hold a committed state before the new target is derived
     * from it.
     */
    public final void updateCaption() {
        this.errorText = null;
        cancelCaptionAnimator();
        if (this.captionState == 1) {
            // Only while the error caption shows: the target becomes the helper (2) if
            // helperTextEnabled is set and helperTextSource has text, otherwise nothing (0).
            this.displayedState = (!this.helperTextEnabled || TextUtils.isEmpty(this.helperTextSource)) ? 0 : 2;
        }
        // Example: with the error shown, helperTextEnabled set and helperTextSource "Hint",
        // displayedState becomes 2, so the error fades out while the helper slides in.
        animateCaptionState(this.captionState, this.displayedState, shouldAnimateCaption(this.errorView, ""));
    }

    public final void addCaptionView(TextView textView, int i) {
        // The row is built only while both containers are null. helperLayout spans the input's
        // width, and counterFrame gets zero width with weight 1 so it fills the space left by
        // other captions.
        if (this.helperLayout == null && this.counterFrame == null) {
            this.helperLayout = new LinearLayout(this.context);
            this.helperLayout.setOrientation(LinearLayout.HORIZONTAL);
            this.inputLayout.addView(this.helperLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.counterFrame = new FrameLayout(this.context);
            this.helperLayout.addView(this.counterFrame, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            if (this.inputLayout.getEditText() != null) {
                adjustLayoutPadding();
            }
        }
        boolean z = false;
        if (i == 0 || i == 1) {
            z = true;
        }
        // States 0 and 1 go into counterFrame, which is made visible; other states are appended to
        // helperLayout at their natural size. This placement must match removeCaptionView.
        if (z) {
            this.counterFrame.setVisibility(View.VISIBLE);
            this.counterFrame.addView(textView);
        } else {
            android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.helperLayout.addView(textView, layoutParams);
        }
        // Every add shows the row and raises childCount, balancing the decrement in
        // removeCaptionView.
        this.helperLayout.setVisibility(View.VISIBLE);
        this.childCount++;
    }
}
