package listeners;

import android.content.Intent;
import android.view.View;

import com.renvevio.app.activity.PhotoViewActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.fragment.AvatarFragament;

import java.util.HashMap;

/**
 * Item-click dispatcher of a list: kind 10 is an avatar of AvatarFragament, which opens it full
 * screen (PhotoViewActivity, extra "url" = the item's "thumb").
 */
public final class PairedAction implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public PairedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        HashMap<String, Object> map = (HashMap<String, Object>) item;
        switch (this.kind) {
            case 10:
            // Any kind lands here, so target must be an AvatarFragament whose context is set.
            default:
                AvatarFragament fragment = (AvatarFragament) this.target;
                Intent intent = new Intent(fragment.context, PhotoViewActivity.class);
                // The full-screen view gets the item's "thumb"; a missing key becomes the text
                // "null".
                intent.putExtra("url", String.valueOf(map.get("thumb")));
                fragment.startActivity(intent);
                return;
        }
    }
}
