package com.renvevio.app.activity.disk;

import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.FragmentPanBinding;

import listeners.NavigationClickListener;

/**
 * PanThreeFragment's first-page callback (www.xiongdipan.com): the list's item clicks and the detail dialog's buttons
 * reach the fragment through {@link #this$0}.
 */
public class PanThreeFragment$2 extends PanPageCallback {
    public final PanThreeFragment this$0;

    public PanThreeFragment$2(PanThreeFragment fragment, FragmentPanBinding viewBinding) {
        // Passing the fragment's listmap makes this callback fill the very list the fragment
        // holds, and thumbnails get this host in front.
        super(fragment.listmap, viewBinding, "https://www.xiongdipan.com");
        this.this$0 = fragment;
    }

    @Override
    BaseAdapter.OnItemClickListener itemClickListener() {
        // Here "this" is this callback, not the fragment.
        return new NavigationClickListener(12, this);
    }
}
