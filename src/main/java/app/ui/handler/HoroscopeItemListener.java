/*
 * Holds an enclosing HomeToolsFragment$4 instance, an AlertDialog and a list for use as a
 * HoroscopeAdapter item-click listener.
 */
package app.ui.handler;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.adapter.HoroscopeAdapter;
import com.renvevio.app.fragment.HomeToolsFragment$4;

import java.util.ArrayList;

/**
 * 占卜列表项点击事件 handler。
 */
public final class HoroscopeItemListener implements HoroscopeAdapter.OnItemClickListener {

    public final HomeToolsFragment$4 outer;
    public final AlertDialog dialog;
    /**
     * The list is a raw ArrayList, so element types go unchecked and each read needs a cast.
     */
    public final ArrayList list;

    public HoroscopeItemListener(HomeToolsFragment$4 outer, AlertDialog dialog, ArrayList list) {
        this.outer = outer;
        this.dialog = dialog;
        this.list = list;
    }
}
