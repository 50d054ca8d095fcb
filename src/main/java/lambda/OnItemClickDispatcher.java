package lambda;

import android.content.Intent;
import android.view.View;

import com.renvevio.app.activity.VideoWallpaperOneActivity;
import com.renvevio.app.activity.VideoWallpaperTwoActivity;
import com.renvevio.app.base.BaseAdapter;

import java.util.HashMap;

/**
 * Item-click dispatcher of a list: kind 8 is a category of VideoWallpaperOneActivity, which opens its wallpapers (extras "bt" = name, "id").
 */
public final class OnItemClickDispatcher implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public OnItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        // Items must be HashMaps. A missing "name" or "id" is passed as the text "null", not left
        // out.
        HashMap<String, Object> map = (HashMap<String, Object>) item;
        switch (this.kind) {
            // Every kind lands here, so target must be a VideoWallpaperOneActivity or the cast
            // throws.
            case 8:
            default:
                VideoWallpaperOneActivity screen = (VideoWallpaperOneActivity) this.target;
                Intent intent = new Intent(screen, VideoWallpaperTwoActivity.class);
                intent.putExtra("bt", String.valueOf(map.get("name")));
                intent.putExtra("id", String.valueOf(map.get("id")));
                screen.startActivity(intent);
                return;
        }
    }
}
