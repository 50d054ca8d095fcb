package permissions;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Small stand-in for the XXPermissions library (this second set of names is used by MainActivity), which is not
 * served by any registry here; written from its callers. Permission lists and the settings page that grants them,
 * through {@link permission.IntentUtils}.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static ArrayList<String> toPermissionList(String[] permissions) {
        return permission.IntentUtils.asList(permissions);
    }

    public static Intent buildSettingsIntent(Activity activity, List<String> permissions) {
        return permission.IntentUtils.getPermissionSettingsIntent(activity, permissions);
    }
}
