package androidx.constraintlayout.core.state;

import android.content.Intent;
import android.view.View;

import com.renvevio.app.activity.AppDetailsActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.fragment.AppListFragment;

import java.util.HashMap;

/**
 * The app's item-click dispatcher of a list: kind 13 is an app of AppListFragment, which opens its
 * details (extra "appid").
 */
public final class AppItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public AppItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        // item must be a HashMap. Its "appid" value is passed on as text, or "null" when it is
        // absent.
        HashMap<String, Object> map = (HashMap<String, Object>) item;
        // Every kind opens the details, and target must be an AppListFragment.
        switch (this.kind) {
            case 13:
            default:
                AppListFragment fragment = (AppListFragment) this.target;
                // The intent is built from the fragment's context field, but the fragment starts
                // it.
                Intent intent = new Intent(fragment.context, AppDetailsActivity.class);
                intent.putExtra("appid", String.valueOf(map.get("appid")));
                fragment.startActivity(intent);
                return;
        }
    }
}
