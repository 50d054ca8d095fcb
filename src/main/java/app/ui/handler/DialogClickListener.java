/*
 * Forwards a view click to one of two static fragment handlers, picked by the index fixed at
 * construction, passing along the stored fragment, the data object and the clicked view.
 */
package app.ui.handler;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentHomeTwoBinding;
import com.renvevio.app.fragment.HomeThreeFragment;
import com.renvevio.app.fragment.HomeTwoFragment;

/**
 * 按钮点击事件 handler。
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int index;
    public final BaseFragment fragment;
    public final Object data;

    public DialogClickListener(BaseFragment fragment, Object data, int index) {
        this.index = index;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // Index 0 needs a HomeThreeFragment with an AlertDialog as data; any other index, such as
        // 1 or -1, needs a HomeTwoFragment with a FragmentHomeTwoBinding, or the casts throw
        // ClassCastException.
        switch (index) {
            case 0: HomeThreeFragment.onShareClick((HomeThreeFragment) fragment, (AlertDialog) data, v); break;
            default: HomeTwoFragment.onSectionHeaderClick((HomeTwoFragment) fragment, (FragmentHomeTwoBinding) data, v); break;
        }
    }
}
