package floatpermission;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import floatwindow.FloatWindow;

/**
 * Small stand-in for the EasyFloat library (com.lzf.easyfloat, its PermissionFragment), which is not
 * served by any registry here; written from its callers. A headless fragment that opens the
 * system's overlay-permission page and, back from it, shows the waiting float window or reports
 * that the permission is still missing.
 */
@SuppressWarnings("deprecation")
public class PermissionFragment extends Fragment {

    private static final int REQUEST_OVERLAY = 199;

    /** The float window waiting for the permission; set before the fragment is added. */
    public static FloatWindow.Builder pendingBuilder;

    public PermissionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated by the system: the request it belonged to is gone.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getActivity().getPackageName()));
        try {
            startActivityForResult(intent, REQUEST_OVERLAY);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_OVERLAY) {
            finish();
        }
    }

    /** Shows the waiting window if the permission is now granted, otherwise reports the failure. */
    private void finish() {
        FloatWindow.Builder builder = pendingBuilder;
        pendingBuilder = null;
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (builder == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(getActivity())) {
            builder.createFloat();
        } else {
            builder.onCreateFailed("No permission exception. You need to turn on overlay permissions.");
        }
    }
}
