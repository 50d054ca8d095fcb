package app.dialog;

import android.content.Context;

/**
 * Opens a tool by its display name (the tool chips of ToolsActivity and the tool search): the
 * name-to-screen router is {@link LanAppListBinder#handleAppItem(Context, String)}.
 */
public final class ChipLauncher {

    private ChipLauncher() {
    }

    /**
     * Nothing is checked here; every name, known or not, goes straight to handleAppItem.
     */
    public static void launch(Context context, String name) {
        LanAppListBinder.handleAppItem(context, name);
    }
}
