package com.google.android.material.textfield;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The end-icon part of a text field, as Material's (package-private) EndCompoundLayout, under the name the
 * merged end-icon delegates in app.ui use: the field, its end icon view and the icon's long-click listener.
 */
public class ufeddu628u640u642_2 {
    public final TextInputLayout textInputLayout;
    /** The end icon's long-click listener; null when none is set. */
    public View.OnLongClickListener ﺩذحﺽ;
    /** The end icon view. */
    public final CheckableImageButton ﻍبﺯﺫ;

    public ufeddu628u640u642_2(TextInputLayout textInputLayout, CheckableImageButton endIconView) {
        this.textInputLayout = textInputLayout;
        this.ﻍبﺯﺫ = endIconView;
    }

    /** Shows or hides the end icon. */
    public void ﻝجﻭق(boolean visible) {
        this.textInputLayout.setEndIconVisible(visible);
    }
}
