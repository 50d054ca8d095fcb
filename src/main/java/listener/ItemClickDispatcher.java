package listener;

import android.content.Intent;
import android.view.View;

import com.renvevio.app.activity.IptvActivity;
import com.renvevio.app.activity.LivePlayActivity;
import com.renvevio.app.base.BaseAdapter;

import java.util.HashMap;

/**
 * Item-click dispatcher of a list: kind 5 is a channel of IptvActivity, which plays its stream live (extras "url", "title", "islive").
 */
public final class ItemClickDispatcher implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        HashMap<String, Object> map = (HashMap<String, Object>) item;
        switch (this.kind) {
            // All kinds fall into this branch, so target must be an IptvActivity or the cast
            // throws.
            case 5:
            default:
                IptvActivity screen = (IptvActivity) this.target;
                Intent intent = new Intent(screen, LivePlayActivity.class);
                intent.putExtra("url", String.valueOf(map.get("url")));
                // The title comes from the item's "name" key. A missing "url" or "name" is passed
                // as the text "null".
                intent.putExtra("title", String.valueOf(map.get("name")));
                intent.putExtra("islive", true);
                screen.startActivity(intent);
                return;
        }
    }
}
