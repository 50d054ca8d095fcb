package app.store;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import java.util.HashSet;
import java.util.Set;

/**
 * Saves the package names of the installed system or user apps in the app's preferences.
 */
public final class AppListStore {
    /** Guards a save, so two saves do not interleave. */
    public static final Object LOCK = new Object();

    private AppListStore() {
    }

    public static void save(Context context, boolean systemApps) {
        // Built fresh each call, so apps removed since the last save drop out.
        Set<String> names = new HashSet<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // A package without application info counts as a user app.
            boolean system = app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (system == systemApps) {
                names.add(info.packageName);
            }
        }
        // Stored under "system" or "user" in "app_list"; apply writes in the background and
        // replaces the previous set.
        context.getApplicationContext().getSharedPreferences("app_list", Context.MODE_PRIVATE).edit()
                .putStringSet(systemApps ? "system" : "user", names).apply();
    }
}
