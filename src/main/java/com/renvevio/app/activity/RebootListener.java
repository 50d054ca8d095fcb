package com.renvevio.app.activity;

import android.view.View;

import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeToolsFragment;

/**
 * 一个用于处理常见视图点击事件的监听器。
 * 它通过一个 'caseId' 来确定要执行的具体操作。
 *
 * 两个字段: caseId (点击事件的类型) 和 target (对应的 Activity 或 Fragment 的实例)。
 */
public final class RebootListener implements View.OnClickListener {

    /**
     * Values 0 to 12 each pick one handler. Any other value, negative included, falls through to
     * HomeToolsFragment.openMovie.
     */
    public final int caseId; // 操作类型标识
    /**
     * Must be the type the chosen case casts to. A mismatch throws ClassCastException only when
     * the view is clicked, not when the listener is built.
     */
    public final Object target; // 目标对象，即 Activity 或 Fragment 的实例

    // 构造函数
    public RebootListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    // onClick 方法，根据 caseId 将点击事件分发到不同的处理方法
    @Override
    public final void onClick(View view) {
        // Each case casts target to a different class, so caseId and target must be chosen
        // together at construction.
        switch (this.caseId) {
            case 0:
                // 处理 AbbreviationActivity 的点击
                AbbreviationActivity.onButtonClick((AbbreviationActivity) this.target, view);
                break;
            case 1:
                // 处理 BiliVideoActivity 的返回键点击
                BiliVideoActivity.backClick((BiliVideoActivity) this.target, view);
                break;
            case 2:
                // 处理 FontSizeActivity 的重置按钮点击
                FontSizeActivity.resetFontScale((FontSizeActivity) this.target, view);
                break;
            case 3:
                // 处理 InformDetailsActivity 的返回键点击
                InformDetailsActivity.handleBackClick((InformDetailsActivity) this.target, view);
                break;
            case 4:
                // 处理 LedActivity 的点击
                LedActivity.showCaption((LedActivity) this.target, view);
                break;
            case 5:
                // 处理 MusicActivity 的点击
                MusicActivity.onButtonClick((MusicActivity) this.target, view);
                break;
            case 6:
                // 处理 MusicKwActivity 的点击
                MusicKwActivity.onButtonClick((MusicKwActivity) this.target, view);
                break;
            case 7:
                // 处理 PictureBingActivity 的返回键点击
                PictureBingActivity.onBackClick((PictureBingActivity) this.target, view);
                break;
            case 8:
                // 处理 PictureClarityActivity 的点击
                PictureClarityActivity.onButtonClick((PictureClarityActivity) this.target, view);
                break;
            case 9:
                // 处理 PictureWaterActivity 的保存水印按钮点击
                PictureWaterActivity.saveWatermarkedImage((PictureWaterActivity) this.target, view);
                break;
            case 10:
                // 处理 Rc4Activity 的点击
                Rc4Activity.onButtonClick((Rc4Activity) this.target, view);
                break;
            case 11:
                // 处理 VipActivity 的点击事件
                VipActivity.onPayClick((VipActivity) this.target, view);
                break;
            case 12:
                // 处理 HomeFragment 的搜索框点击
                HomeFragment.openGameSearch((HomeFragment) this.target, view);
                break;
            // This branch is reached by 13 and by every value not listed above.
            default:
                // 处理 HomeToolsFragment 的点击
                HomeToolsFragment.openMovie((HomeToolsFragment) this.target, view);
                break;
        }
    }
}
