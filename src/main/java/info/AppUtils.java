package info;

import android.content.Context;

import app.info.AppDialogUtil;

/**
 * Small helpers of the music and Lanzou list screens: the shared loading dialog and cutting a part out of a
 * text.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Shows the app's shared loading dialog (see {@link AppDialogUtil#showLoading}). */
    public static void showLoading(Context context) {
        AppDialogUtil.showLoading(context);
    }

    /**
     * The text between the first start and the next end after it; an empty end means to the end of text
     * ("MUSIC_123" with "MUSIC_", "" gives "123"). "" when start or end is not found.
     */
    public static String replaceText(String text, String start, String end) {
        // All matching rules are AppDialogUtil.substringBetween's; change them there.
        return AppDialogUtil.substringBetween(text, start, end);
    }
}
