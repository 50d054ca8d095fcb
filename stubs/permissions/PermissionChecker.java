package permissions;

import android.content.Context;

import java.util.List;

/**
 * Small stand-in for the XXPermissions library (this second set of names is used by MainActivity), which is not
 * served by any registry here; written from its callers. Tells whether permissions are granted, through
 * {@link permission.PermissionChecker}.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        return permission.PermissionChecker.isGranted(context, permissions);
    }
}
