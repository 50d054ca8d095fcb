package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Small stand-in for the XXPermissions library, which is not served by any registry here; written
 * from its callers. Tells whether permissions are granted, asking Settings and Environment for the
 * special ones that have no runtime grant.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /** True when every permission in the list is granted; an empty list counts as granted. */
    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    static boolean isGranted(Context context, String permission) {
        switch (permission) {
            // Unlike XXPermissions, there is no Android 6 check: below it these calls are missing,
            // where the library counts them granted.
            case Manifest.permission.WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                // Before Android 11 the permission does not exist; plain storage access stands in.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return Environment.isExternalStorageManager();
                }
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            default:
                break;
        }
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
