package permissions;

import android.app.Activity;

/**
 * Small stand-in for the XXPermissions library (this second set of names is used by MainActivity), which is not
 * served by any registry here; written from its callers. Asks for permissions through
 * {@link permission.PermissionRequest}.
 */
public final class PermissionRequest {

    private final permission.PermissionRequest request;

    public PermissionRequest(Activity activity) {
        request = new permission.PermissionRequest(activity);
    }

    public PermissionRequest addPermission(String permission) {
        request.addPermission(permission);
        return this;
    }

    public void request(PermissionCallback callback) {
        request.request(callback);
    }
}
