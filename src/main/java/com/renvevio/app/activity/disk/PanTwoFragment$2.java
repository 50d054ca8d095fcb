package com.renvevio.app.activity.disk;

import com.renvevio.app.activity.MultiCallbackListener;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.FragmentPanBinding;

/**
 * PanTwoFragment's first-page callback (www.maoliyun.com): the list's item clicks and the detail dialog's buttons reach
 * the fragment through {@link #this$0}.
 */
public class PanTwoFragment$2 extends PanPageCallback {
    public final PanTwoFragment this$0;

    public PanTwoFragment$2(PanTwoFragment fragment, FragmentPanBinding viewBinding) {
        // Passing the fragment's listmap makes this callback fill the very list the fragment
        // holds, and thumbnails get this host in front.
        super(fragment.listmap, viewBinding, "https://www.maoliyun.com");
        this.this$0 = fragment;
    }

    @Override
    BaseAdapter.OnItemClickListener itemClickListener() {
        // Here "this" is this callback, not the fragment.
        return new MultiCallbackListener(4, this);
    }
}
