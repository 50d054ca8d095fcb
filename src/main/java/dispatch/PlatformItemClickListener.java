package dispatch;

import android.content.Intent;
import android.view.View;

import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.activity.LiveListActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.fragment.YellowTwoFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Item-click dispatcher of the live-platform list: kind 2 opens the tapped platform's host list
 * (LiveListActivity, extras "name" = its "title", "url" = its "address" resolved against the
 * platform-list address, config "直").
 */
public final class PlatformItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;
    public final List list;

    public PlatformItemClickListener(int kind, Object target, List list) {
        this.kind = kind;
        this.target = target;
        this.list = list;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        // The platform is taken from list by position, not from item, so list must be the
        // adapter's list in the same order.
        HashMap<String, Object> platform = (HashMap<String, Object>) this.list.get(position);
        switch (this.kind) {
            case 2:
            default:
                YellowTwoFragment fragment = (YellowTwoFragment) this.target;
                // A missing "直" entry gives "null", which has no '/'. The prefix is then empty and
                // a relative address stays as it is.
                String base = String.valueOf(FirstActivity.config.get("直"));
                String address = String.valueOf(platform.get("address"));
                String url = address.startsWith("http") ? address : base.substring(0, base.lastIndexOf('/') + 1) + address;
                Intent intent = new Intent(fragment.context, LiveListActivity.class);
                intent.putExtra("name", String.valueOf(platform.get("title")));
                intent.putExtra("url", url);
                fragment.startActivity(intent);
                return;
        }
    }
}
