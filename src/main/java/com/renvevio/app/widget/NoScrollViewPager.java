package com.renvevio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A {@link ViewPager} that ignores swipes: its pages change only through {@link #setCurrentItem}, e.g. from
 * the bottom navigation of the main screen.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting leaves every touch to the views inside the pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming touches keeps the pager from starting a drag of its own.
        return false;
    }
}
