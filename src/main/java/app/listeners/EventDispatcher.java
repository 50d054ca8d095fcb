/*
 * Adapts one object to eight callback interfaces so that one class can stand in for many small
 * listeners. Each instance pairs a target object with an int kind, and every callback casts target
 * to the type that callback expects. An instance therefore works only through the interface
 * matching the target it was built with; any other call fails with a ClassCastException. Only
 * invoke and onItemClick read kind, while the other callbacks each run one fixed action. Item
 * clicks read fields from a HashMap row and turn them into intents or a save dialog.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renvevio.app.activity.ApkActivity;
import com.renvevio.app.activity.AppDetailsActivity;
import com.renvevio.app.activity.AppDetailsActivity$4;
import com.renvevio.app.activity.HotSearchActivity$2;
import com.renvevio.app.activity.PictureBingActivity;
import com.renvevio.app.activity.PictureHideActivity;
import com.renvevio.app.activity.WallpaperTwoActivity$2;
import com.renvevio.app.activity.movie.activity.MovieSearchActivity;
import com.renvevio.app.activity.movie.adapter.MovieHotAdapter;
import com.renvevio.app.activity.movie.adapter.MovieHotAdapter$1;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.widget.KWebView;

import app.dispatch.CallbackSource;
import app.events.ListenerRegistry;
import app.info.AppDialogUtil;
import app.info.AppInfo;
import app.refresh.RefreshListener;
import app.text.BooleanSetAction;
import app.text.TextMatcher;
import app.ui.PressTracker;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Forwards callbacks of several listener types to the target object;
 * {@code kind} selects the behaviour where one interface serves several targets.
 */
public final class EventDispatcher implements ListenerRegistry.VoiceSelectListener, RefreshListener, Consumer<Object>, BaseAdapter.OnItemClickListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, TextMatcher.PatternMatcher, ActivityResultCallback, AccessibilityViewCommand {

    /**
     * Object that every callback casts to its own expected type, so its runtime class must match
     * the interface the instance is used through.
     */
    public final Object target;
    /**
     * Selects the branch in invoke (0, 1, else) and in onItemClick (6, 7, 8, 11, else); the other
     * callbacks ignore it.
     */
    public final int kind;

    public EventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Changes accessibility only for a non-editable field, whose input type is TYPE_NULL; an
     * editable or absent text view leaves anchorView as it is.
     */
    @Override
    public final void onTouchExplorationStateChanged(boolean isEnabled) {
        final PressTracker pressTracker = (PressTracker) this.target;
        final TextView textView = pressTracker.textView;
        if (textView != null && textView.getInputType() == InputType.TYPE_NULL) {
            // Non-editable field: hide the view from accessibility (2) while touch exploration is on, else show it (1)
            ViewCompat.setImportantForAccessibility(pressTracker.anchorView, isEnabled ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Ignores the emitted value and on each emission runs script in the page that passes the html
     * element's inner markup, wrapped in head tags, to window.java_obj.getSource.
     */
    @Override
    public final void accept(Object arg) {
        WebView webView = (KWebView) this.target;
        Long l = (Long) arg;
        int i = KWebView.RECEIVED_ERROR_TIME;
        webView.loadUrl("javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
    }

    /**
     * For kind 0 or 1, arg must be a PlayerListener and target a TrackEvent or DeviceDetails; for
     * any other kind, arg is a CallbackSource that is handed target as its ResultCallback.
     */
    @Override
    public final void invoke(Object arg) {
        switch (kind) {
            case 0:
                TrackEvent trackEvent = (TrackEvent) target;
                ((MediaPlayerWrapper.PlayerListener) arg).onTracksChanged(trackEvent.info.tracks);
                break;
            case 1:
                DeviceDetails playerEvent = (DeviceDetails) target;
                ((MediaPlayerWrapper.PlayerListener) arg).onDeviceInfoChanged(playerEvent);
                break;
            default:
                CallbackSource.ResultCallback resultCallback = (CallbackSource.ResultCallback) target;
                ((CallbackSource) arg).dispatch(resultCallback);
                break;
        }
    }

    /**
     * Maps matching onto three values: 1 when item matches target, 0 when it does not, and -1 when
     * matching throws MatchException; other exceptions propagate.
     */
    @Override
    public final int matchPattern(Object item) {
        final BooleanSetAction booleanSetAction = (BooleanSetAction) item;
        Pattern pattern = TextMatcher.PATTERN;
        try {
            boolean result = booleanSetAction.matches((MatchTarget) this.target);
            return result ? 1 : 0;
        } catch (TextMatcher.MatchException unused) {
            return -1;
        }
    }


    /**
     * Casts the result to Uri and hands it with the activity to its static handler.
     */
    @Override
    public final void onActivityResult(Object object) {
        PictureHideActivity.handleResult((PictureHideActivity) this.target, (Uri) object);
    }

    /**
     * Ignores the view and arguments and performs a click action on the drag handle, returning
     * whether the action was handled.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return ViewCompat.performAccessibilityAction((BottomSheetDragHandleView) this.target, androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLICK, null);
    }
    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        PictureBingActivity.refreshData((PictureBingActivity) this.target, smartRefreshLayout);
    }
    
    /**
     * itemData is an AppInfo for kind 6 and a HashMap row for every other kind.
     */
    @Override
    public final void onItemClick(View rootView, int position, Object itemData) {
        // The default branch is listed before case 11, but 11 still matches its own label; kinds
        // other than 6, 7, 8 and 11 take the movie search branch.
        switch (kind) {
            case 6:
                ApkActivity.onSortedListItemClick((ApkActivity) this.target, rootView, (AppInfo) itemData, position);
                break;
            case 7:
                AppDetailsActivity$4 detailsCallback = (AppDetailsActivity$4) this.target;
                HashMap hashMap = (HashMap) itemData;
                detailsCallback.getClass();
                Intent intent = new Intent(detailsCallback.outer, AppDetailsActivity.class);
                // String.valueOf turns a missing appid into the text "null" instead of failing.
                intent.putExtra("appid", String.valueOf(hashMap.get("appid")));
                detailsCallback.outer.startActivity(intent);
                break;
            case 8:
                HotSearchActivity$2 hotSearchActivity$2 = (HotSearchActivity$2) this.target;
                HashMap<String, Object> hashMap2 = (HashMap)itemData;
                hotSearchActivity$2.getClass();
                // A failure in parsing or starting the viewer, such as no app handling the link,
                // is printed and swallowed, so the click then does nothing.
                try {
                    Uri parse = Uri.parse(String.valueOf(hashMap2.get("href")));
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.VIEW");
                    intent2.setData(parse);
                    hotSearchActivity$2.outer.context.startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                MovieHotAdapter$1 movieHotAdapter$1 = (MovieHotAdapter$1) this.target;
                HashMap hashMap3 = (HashMap) itemData;
                MovieHotAdapter movieHotAdapter = movieHotAdapter$1.outer;
                // Opens movie search with the row's title as the name extra.
                movieHotAdapter.context.startActivity(new Intent(movieHotAdapter.context, MovieSearchActivity.class).putExtra("name", String.valueOf(hashMap3.get("title"))));
                break;
            case 11:
                WallpaperTwoActivity$2 wallpaperCallback = (WallpaperTwoActivity$2) this.target;
                HashMap hashMap5 = (HashMap) itemData;
                // The file name comes from the current time, so a save at 14:05:09 gives
                // Image-14-05-09.png.
                AppDialogUtil.showSaveDialog(wallpaperCallback.outer.context, "保存图片", "图片保存路径：手机储存/示例应用/图片/", String.valueOf(hashMap5.get("img")), "/示例应用/图片/", "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                break;
        }
    }

}
