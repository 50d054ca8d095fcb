package permission;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Small stand-in for the XXPermissions library, which is not served by any registry here; written
 * from its callers. The settings page where the user grants permissions that were denied for good.
 */
public final class PermissionSettings {

    private PermissionSettings() {
    }

    public static Intent getSettingsIntent(Context context, List<String> permissions) {
        return IntentUtils.getPermissionSettingsIntent(context, permissions);
    }
}
