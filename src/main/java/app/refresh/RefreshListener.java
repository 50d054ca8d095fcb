package app.refresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Told when a refresh layout is pulled to refresh.
 */
public interface RefreshListener {
    /**
     * refreshLayout is the layout that was pulled, so one listener can serve several layouts.
     */
    void onRefresh(SmartRefreshLayout refreshLayout);
}
