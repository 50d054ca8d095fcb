package app.info;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.activity.DownloadDialogClickListener;
import com.renvevio.app.databinding.DialogSaveFileBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import toast.ToastUtils;

/**
 * The app's shared dialog and small-utility helper. It holds the one loading dialog of the app: the fields
 * {@link #dialog}, {@link #loadingDialog} and {@link #progressDialog} are that same dialog, the show calls
 * ({@code show}, {@code showLoading}, {@code showProgress}, {@code showProgressDialog}, {@code init}) put it up, and
 * the busy guards ({@code isShowing}, {@code isDialogShowing}, {@code isLoading}, ...) answer whether it is up.
 * Names that mean the same thing delegate to one implementation.
 */
public final class AppDialogUtil {

    /** The app's one loading dialog; the three names are the same object. */
    public static final LoadingDialog dialog = new LoadingDialog();

    /**
     * These are aliases of dialog, not separate dialogs. Showing through one name and checking
     * through another sees the same state.
     */
    public static final LoadingDialog loadingDialog = dialog;

    public static final LoadingDialog progressDialog = dialog;

    private AppDialogUtil() {
    }

    /** The loading dialog: non-cancelable, a spinner only. Dismissing it when it is not up does nothing. */
    public static final class LoadingDialog {
        /**
         * The dialog that is up, or null.
         */
        private AlertDialog current;

        private LoadingDialog() {
        }

        /** Puts the loading dialog up over the screen of context, replacing one still up elsewhere. */
        public void show(Context context) {
            // Any dialog still up is dropped first, so at most one loading dialog exists. Showing
            // twice replaces it rather than stacking a second one.
            dismiss();
            ProgressBar bar = new ProgressBar(context);
            FrameLayout box = new FrameLayout(context);
            // 24 dp of padding around the spinner, e.g. 72 px at density 3.
            int pad = dp2px(context, 24f);
            box.setPadding(pad, pad, pad, pad);
            box.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            // Not cancelable: back and outside taps do not close it; only dismiss() does.
            current = new MaterialAlertDialogBuilder(context).setView(box).setCancelable(false).create();
            current.show();
        }

        /** Takes the loading dialog down, if it is up. */
        public void dismiss() {
            AlertDialog up = current;
            // Cleared before the checks, so the reference is dropped even when the window is
            // already closed or its activity is gone.
            current = null;
            // No dismiss is attempted on a finishing or destroyed activity.
            if (up != null && up.isShowing() && !isGone(up.getContext())) {
                up.dismiss();
            }
        }

        /** Whether the loading dialog is up on a screen that is still alive. */
        public boolean isShowing() {
            // Stale references are cleared here. A dialog closed some other way, or one on a dead
            // activity, no longer counts as up, so requests are not held back by it.
            if (current != null && (isGone(current.getContext()) || !current.isShowing())) {
                current = null;
            }
            return current != null;
        }

        private static boolean isGone(Context context) {
            // Unwraps ContextWrapper layers, such as a themed wrapper, until it finds an Activity
            // or a plain context. A non-Activity context, such as the application, never counts as
            // gone.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            return context instanceof Activity
                    && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
        }
    }

    // ---- the loading dialog: show calls and busy guards ----

    public static void show(Context context) {
        // Every show alias below ends here, so all of them share the replace-one behaviour.
        dialog.show(context);
    }

    public static void showLoading(Context context) {
        show(context);
    }

    public static void showProgress(Context context) {
        show(context);
    }

    public static void showProgressDialog(Context context) {
        show(context);
    }

    public static void init(Context context) {
        show(context);
    }

    /** True while the loading dialog is up, i.e. a request is already under way. */
    public static boolean isShowing() {
        // Also clears a stale reference as a side effect (see LoadingDialog.isShowing). The busy
        // names below all answer this same question.
        return dialog.isShowing();
    }

    public static boolean isDialogShowing() {
        return isShowing();
    }

    public static boolean isLoading() {
        return isShowing();
    }

    public static boolean shouldSkipRequest() {
        return isShowing();
    }

    public static boolean isLoadingDialogShowing() {
        return isShowing();
    }

    public static boolean isRequestBlocked() {
        return isShowing();
    }

    public static boolean isBlocked() {
        return isShowing();
    }

    public static boolean isSearchBlocked() {
        return isShowing();
    }

    public static boolean isBusy() {
        return isShowing();
    }

    // ---- message dialogs ----

    /** A dialog with a title, a message and one button that closes it. */
    public static void showMessageDialog(Context context, String title, String message) {
        // The button has a null listener, but it still closes the dialog when pressed.
        new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", null).show();
    }

    public static void showTextDialog(Context context, String title, String message) {
        showMessageDialog(context, title, message);
    }

    public static void showMessage(Context context, String title, String message) {
        showMessageDialog(context, title, message);
    }

    public static void showError(Context context, String title, String message) {
        showMessageDialog(context, title, message);
    }

    public static void showInfoDialog(Context context, String title, String message) {
        showMessageDialog(context, title, message);
    }

    public static void showToast(Context context, String text) {
        ToastUtils.makeText(context, text).show();
    }

    /**
     * The save dialog: title and message over a file-name field holding fileName; its download button fetches url
     * into relDir (a folder under the storage root, e.g. "/示例应用/图片/") under the name in the field.
     */
    public static void showSaveDialog(Context context, String title, String message, String url, String relDir,
            String fileName) {
        DialogSaveFileBinding binding = DialogSaveFileBinding.inflate(LayoutInflater.from(context));
        // The field starts with fileName and the user may edit it before downloading.
        binding.textInputEditText.setText(fileName);
        AlertDialog saveDialog = new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message)
                .setView(binding.getRoot()).create();
        // button1 only closes the dialog.
        binding.button1.setOnClickListener(v -> saveDialog.dismiss());
        // The click listener receives the dialog along with relDir and url.
        binding.button2.setOnClickListener(new DownloadDialogClickListener(binding, relDir, url, context, saveDialog));
        saveDialog.show();
    }

    public static void showSaveResult(Context context, String title, String message, String url, String relDir,
            String fileName) {
        showSaveDialog(context, title, message, url, relDir, fileName);
    }

    // ---- QQ group ----

    /** Opens QQ on the join page of the group whose key is given; toasts when QQ is not there. */
    public static void joinQqGroup(Context context, String key) {
        // key is appended unescaped as the last value of an already encoded link, so it must hold
        // only URL-safe characters.
        openGroupLink(context, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom"
                + "%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key);
    }

    /** Opens link with the app that handles it; toasts when none does. */
    public static void openGroupLink(Context context, String link) {
        try {
            // When no app handles the link, this throws ActivityNotFoundException, the one failure
            // caught here.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.error(context, "未安装手Q或安装的版本不支持").show();
        }
    }

    /** Asks whether to join the QQ group of key, then joins it. */
    public static void showGroupDialog(Context context, String key) {
        new MaterialAlertDialogBuilder(context).setTitle("加入QQ群").setMessage("是否加入官方QQ交流群？")
                .setNegativeButton("取消", null)
                .setPositiveButton("加入", (d, which) -> joinQqGroup(context, key))
                .show();
    }

    // ---- sizes and layout ----

    /** dp to whole pixels of the display of context. */
    public static int dp2px(Context context, float dp) {
        // Rounded to the nearest pixel: 10 dp at density 2.625 is 26.25, giving 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** Padding in dp. */
    public static void setPadding(Context context, View view, int left, int top, int right, int bottom) {
        // Each argument is in dp and converted separately; 0 stays 0.
        view.setPadding(dp2px(context, left), dp2px(context, top), dp2px(context, right), dp2px(context, bottom));
    }

    /** Margins in dp; the view must sit in a layout with margins. */
    public static void setMargins(Context context, View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose layout params carry no margins are left unchanged, without an error.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(dp2px(context, left), dp2px(context, top),
                    dp2px(context, right), dp2px(context, bottom));
            // Setting the params again makes the view request a layout, so the new margins take
            // effect.
            view.setLayoutParams(params);
        }
    }

    /**
     * Makes the bottom navigation a floating bar: filled with color, corners of radius dp, sideMargin dp from both
     * sides and bottomMargin dp from the bottom.
     */
    public static void styleBottomNavigation(Context context, View view, int color, int radius, int sideMargin,
            int bottomMargin) {
        // CardView draws its own background, so its colour and radius go through its setters.
        // Other views get a new rounded GradientDrawable that replaces their background.
        if (view instanceof CardView) {
            ((CardView) view).setCardBackgroundColor(color);
            ((CardView) view).setRadius(dp2px(context, radius));
        } else {
            GradientDrawable background = new GradientDrawable();
            background.setColor(color);
            background.setCornerRadius(dp2px(context, radius));
            view.setBackground(background);
        }
        // The top margin is always 0, and both sides get the same margin.
        setMargins(context, view, sideMargin, 0, sideMargin, bottomMargin);
    }

    /** A left-to-right gradient between two colours given as #RRGGBB text, as the background of view. */
    public static void setGradient(View view, String startColor, String endColor) {
        // parseColor throws IllegalArgumentException for text it cannot read, such as a missing
        // "#".
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                android.graphics.Color.parseColor(startColor), android.graphics.Color.parseColor(endColor)}));
    }

    /** Hides the soft keyboard of activity. */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view is passed instead, so the call always gets a view.
        androidx.appcompat.app.KeyboardUtil.hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    // ---- text ----

    /**
     * The text between the first start and the next end after it. An empty start means from the beginning, an
     * empty end to the end of text; "" when start or end is not found.
     */
    public static String substringBetween(String text, String start, String end) {
        // A null text gives "" instead of throwing, but a null start or end still throws.
        if (text == null) {
            return "";
        }
        // An empty start is found at 0, so the result begins at the start of text.
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        // end is searched for only after start. Example: text "a[b]c[d]", start "[" and end "]"
        // give "b".
        int to = end.isEmpty() ? text.length() : text.indexOf(end, from);
        return to < 0 ? "" : text.substring(from, to);
    }

    public static String between(String text, String start, String end) {
        return substringBetween(text, start, end);
    }

    public static String extractBetween(String text, String start, String end) {
        return substringBetween(text, start, end);
    }

    public static String getPart(String text, String start, String end) {
        return substringBetween(text, start, end);
    }

    public static String splitUrl(String text, String start, String end) {
        return substringBetween(text, start, end);
    }

    /** path with every part replaced by replacement (used to strip the storage root from a shown path). */
    public static String joinPath(String path, String part, String replacement) {
        // Replaces literal text, not a regex, at every occurrence; a null path gives "".
        return path == null ? "" : path.replace(part, replacement);
    }

    public static String buildFilePath(String path, String part, String replacement) {
        return joinPath(path, part, replacement);
    }

    public static String buildPath(String path, String part, String replacement) {
        return joinPath(path, part, replacement);
    }

    /** The device's maker, model, Android version and API level, one per line. */
    public static String getDeviceInfo() {
        return "品牌：" + Build.BRAND + "\n型号：" + Build.MODEL + "\n制造商：" + Build.MANUFACTURER
                + "\nAndroid 版本：" + Build.VERSION.RELEASE + "\nAPI 级别：" + Build.VERSION.SDK_INT;
    }

    // ---- files ----

    /** Saves bitmap as PNG to relDir/fileName under the storage root; returns the file's path, or null. */
    public static String saveBitmap(Bitmap bitmap, String relDir, String fileName) {
        // relDir is joined to the root as plain text, so it needs its leading separator, e.g.
        // "/示例应用/图片/".
        File file = new File(StoragePaths.getRootPath() + relDir, fileName);
        File dir = file.getParentFile();
        // A null bitmap, or a folder that neither exists nor can be made, gives null before any
        // file is opened.
        if (bitmap == null || dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the 100 quality has no effect on it. When compress returns false
            // the result is null, though the file has already been created.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
