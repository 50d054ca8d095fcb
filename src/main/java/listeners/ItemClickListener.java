package listeners;

import android.content.Intent;
import android.view.View;

import com.renvevio.app.activity.movie.activity.PlayerActivity;
import com.renvevio.app.fragment.VideoListFragment;
import com.renvevio.app.base.BaseAdapter;

import java.util.HashMap;

/**
 * Item-click dispatcher of a list: kind 13 is a video of VideoListFragment, which plays its m3u8 in PlayerActivity (extras "url", "title").
 */
public final class ItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        HashMap<String, Object> map = (HashMap<String, Object>) item;
        switch (this.kind) {
            // Every kind lands here, so target must be a VideoListFragment.
            case 13:
            default:
                VideoListFragment screen = (VideoListFragment) this.target;
                // A null context field makes the Intent constructor throw. Missing "url" or
                // "title" keys become the text "null".
                Intent intent = new Intent(screen.context, PlayerActivity.class);
                intent.putExtra("url", String.valueOf(map.get("url")));
                intent.putExtra("title", String.valueOf(map.get("title")));
                screen.startActivity(intent);
                return;
        }
    }
}
