/*
 * One click-listener class serves many screens: the action code fixed at construction picks which
 * screen's static handler gets the click, and target is cast to that screen's type. Codes 0 to 16
 * each map to one case, and any other code falls through to the HomeToolsFragment handler. Two
 * cases do the work here instead of delegating: case 2 copies text to the clipboard, and case 9
 * opens DownloadActivity with a shared-element transition. The caller must pair each code with a
 * target of the matching type, because a mismatch only fails at click time.
 */
package com.renvevio.app.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renvevio.app.activity.movie.activity.MovieActivity;
import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeMeFragment;
import com.renvevio.app.fragment.HomeThreeFragment;
import com.renvevio.app.fragment.HomeToolsFragment;

import toast.ToastUtils;

/**
 * The listener is immutable, so one instance can be set on a view and kept for its lifetime.
 */
public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it is never checked against a range.
     */
    public final int action;
    /**
     * The object the chosen handler acts on; its runtime type must match the case picked by
     * action.
     */
    public final Object target;

    public ActivityClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0:{
                AboutActivity.onBackClick((AboutActivity) target,v);
                break;
            }
            case 1:{
                AtlasDouyinActivity.handleBackClick((AtlasDouyinActivity) target,v);
                break;
            }
            case 2:{
                // In case 2, target is the text to copy. It goes through UrlParser.parse before it is placed
                // on the clipboard.
                String url = (String) target;
                // Any exception thrown while getting the clipboard, parsing or setting the clip is
                // printed and swallowed, so no success toast appears.
                try {
                    ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("clipboard", kotlinx.coroutines.internal.UrlParser.parse(url)));
                    ToastUtils.makeSuccess(v.getContext(), "复制成功").show();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            }
            case 3:{
                DebugActivity.onBackClick((DebugActivity) target,v);
                break;
            }
            case 4:{
                LiveListActivity.onNavigationClick((LiveListActivity) target,v);
                break;
            }
            case 5:{
                PictureBlurActivity.handleClick((PictureBlurActivity) target,v);
                break;
            }
            case 6:{
                PictureTextActivity.handleClick((PictureTextActivity) target,v);
                break;
            }
            case 7:{
                RandomActivity.handleGenerateClick((RandomActivity) target,v);
                break;
            }
            case 8:{
                ScreenActivity.onScreenClick((ScreenActivity) target,v);
                break;
            }
            case 9:{
                SniffingActivity$StickerSearchActivity$2 ref = (SniffingActivity$StickerSearchActivity$2)target;
                // getClass() throws NullPointerException when target is null, before the view is
                // touched.
                ref.getClass();
                // The transition name set on the view must equal the one passed to
                // makeSceneTransitionAnimation, or the shared element is not matched.
                v.setTransitionName("transition");
                SniffingActivity.StickerSearchActivity ssa = ref.outer;
                // The outer context is cast to Activity because scene transitions are built from
                // an Activity.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) ssa.context, v, "transition");
                Intent intent = new Intent(ssa.context, DownloadActivity.class);
                ssa.startActivity(intent, options.toBundle());
                break;
            }
            case 10:{
                TranslationActivity.handleClick((TranslationActivity) target,v);
                break;
            }
            case 11:{
                VipVideoParseActivity.onParseClick((VipVideoParseActivity) target,v);
                break;
            }
            case 12:{
                MovieActivity.onBackClick((MovieActivity) target,v);
                break;
            }
            case 13:{
                com.renvevio.app.activity.movie.activity.PlayerActivity.onBackClick((com.renvevio.app.activity.movie.activity.PlayerActivity) target,v);
                break;
            }
            case 14:{
                HomeFragment.openAvatar((HomeFragment)(target),v);
                break;
            }
            case 15:{
                HomeMeFragment.startBackgroundTask((HomeMeFragment) target,v);
                break;
            }
            case 16:{
                HomeThreeFragment.onGroupClick((HomeThreeFragment)target,v);
                break;
            }
            // Reached for every code not listed, including negatives and values of 17 and above,
            // so a wrong code meets this cast rather than being ignored.
            default:{
                HomeToolsFragment.openGameSearch((HomeToolsFragment)target,v);
                break;
            }
        }
    }
}
