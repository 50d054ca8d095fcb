package permission;

/**
 * Small stand-in for the XXPermissions library, which is not served by any registry here; written
 * from its callers. The callback type that screens pass to {@link PermissionRequest#request}.
 */
public interface PermissionCallback extends PermissionListener {
}
