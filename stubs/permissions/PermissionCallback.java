package permissions;

import java.util.ArrayList;

/**
 * Small stand-in for the XXPermissions library (this second set of names is used by MainActivity), which is not
 * served by any registry here; written from its callers. The outcome of a {@link PermissionRequest}: the same
 * listener as {@link permission.PermissionListener}, with the denial reported as {@code onResult}.
 */
public interface PermissionCallback extends permission.PermissionListener {

    /** Called with the permissions still denied; forever means the system will not ask again. */
    void onResult(ArrayList<String> deniedPermissions, boolean forever);

    @Override
    default void onDenied(ArrayList<String> permissions, boolean permanently) {
        onResult(permissions, permanently);
    }
}
