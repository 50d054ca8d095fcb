package permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small stand-in for the XXPermissions library, which is not served by any registry here; written
 * from its callers. Builds permission lists and the settings page that grants them.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static ArrayList<String> asList(String[] permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    /**
     * The special permission's own settings page when exactly one special permission is given,
     * otherwise this app's details page, where runtime permissions are switched.
     */
    public static Intent getPermissionSettingsIntent(Context context, List<String> permissions) {
        String action = permissions.size() == 1 ? specialAction(permissions.get(0)) : null;
        return new Intent(action != null ? action : Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
    }

    /** The settings action granting a special permission, or null for a runtime permission. */
    static String specialAction(String permission) {
        switch (permission) {
            case Manifest.permission.WRITE_SETTINGS:
                return Settings.ACTION_MANAGE_WRITE_SETTINGS;
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
            // Only three special permissions are known here; XXPermissions also has settings pages
            // for others, such as installing packages.
            default:
                return null;
        }
    }
}
