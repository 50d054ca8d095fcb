package dispatch;

import android.content.Intent;
import android.view.View;

import com.renvevio.app.activity.InformDetailsActivity;
import com.renvevio.app.fragment.InformListFragment;
import com.renvevio.app.base.BaseAdapter;

import java.util.HashMap;

/**
 * Item-click dispatcher of a list: kind 10 is a notice of InformListFragment, which opens its details (extra "id").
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
        // The item must be a HashMap, or this cast throws before the kind is even checked.
        HashMap<String, Object> map = (HashMap<String, Object>) item;
        switch (this.kind) {
            case 10:
            // Every kind opens the notice details. Only 10 is listed.
            default:
                InformListFragment screen = (InformListFragment) this.target;
                Intent intent = new Intent(screen.context, InformDetailsActivity.class);
                // String.valueOf turns Gson's number into text, e.g. 12.0 for a JSON 12, and a
                // missing id into "null".
                intent.putExtra("id", String.valueOf(map.get("id")));
                screen.startActivity(intent);
                return;
        }
    }
}
