package permission;

import java.util.ArrayList;

/**
 * Small stand-in for the XXPermissions library, which is not served by any registry here; written
 * from its callers. Receives the outcome of a {@link PermissionRequest}.
 */
public interface PermissionListener {

    /** Called with the permissions still denied; permanently means the system will not ask again. */
    void onDenied(ArrayList<String> permissions, boolean permanently);

    /** Called with the permissions granted; all is true when nothing requested was denied. */
    void onGranted(ArrayList<String> permissions, boolean all);
}
