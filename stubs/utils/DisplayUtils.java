package utils;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.card.MaterialCardView;

/**
 * Small stand-in for the display helpers the code imports as utils.DisplayUtils (a utility
 * library not served here); written from its callers. Converts dp to pixels and rounds the corners
 * of a card.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** dp to whole pixels of the display of context. */
    public static int dp2px(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** Gives each corner of card its own radius, in pixels, clockwise from the top left. */
    public static void setCorner(Context context, MaterialCardView card, int topLeft, int topRight,
            int bottomRight, int bottomLeft) {
        card.setShapeAppearanceModel(card.getShapeAppearanceModel().toBuilder()
                .setTopLeftCornerSize(topLeft)
                .setTopRightCornerSize(topRight)
                .setBottomRightCornerSize(bottomRight)
                .setBottomLeftCornerSize(bottomLeft)
                .build());
    }
}
