package permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Small stand-in for the XXPermissions library, which is not served by any registry here; written
 * from its callers. Asks for the runtime permissions through a headless fragment, then opens the
 * settings page of each special permission in turn, and finally reports what is granted and what
 * is still denied.
 */
@SuppressWarnings("deprecation")
public final class PermissionRequest {

    private final Activity activity;
    private final ArrayList<String> permissions = new ArrayList<>();

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public PermissionRequest permissions(String[] permissions) {
        for (String permission : permissions) {
            addPermission(permission);
        }
        return this;
    }

    /** Reports at once when everything is already granted, otherwise after asking the user. */
    public void request(PermissionListener listener) {
        if (PermissionChecker.isGranted(activity, permissions)) {
            listener.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, null)
                .commitAllowingStateLoss();
    }

    /** Headless fragment owning one request; public and static so the framework accepts it. */
    public static final class RequestFragment extends Fragment {

        ArrayList<String> permissions;
        PermissionListener listener;
        private final ArrayList<String> special = new ArrayList<>();
        private boolean permanently;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // Recreated by the system without its listener: nobody waits for this request.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            ArrayList<String> runtime = new ArrayList<>();
            for (String permission : permissions) {
                if (!PermissionChecker.isGranted(getActivity(), permission)) {
                    (IntentUtils.specialAction(permission) != null ? special : runtime)
                            .add(permission);
                }
            }
            if (runtime.isEmpty()) {
                nextSpecial();
            } else {
                requestPermissions(runtime.toArray(new String[0]), 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            // A denial the system will no longer ask about makes the whole denial permanent.
            for (int i = 0; i < names.length && i < results.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED
                        && !shouldShowRequestPermissionRationale(names[i])) {
                    permanently = true;
                }
            }
            nextSpecial();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The settings page gives no result; the permission is checked again in report().
            nextSpecial();
        }

        private void nextSpecial() {
            while (!special.isEmpty()) {
                Intent intent = IntentUtils.getPermissionSettingsIntent(getActivity(),
                        Collections.singletonList(special.remove(0)));
                try {
                    startActivityForResult(intent, 2);
                    return;
                } catch (ActivityNotFoundException e) {
                    // No such settings page on this device, so the permission stays denied.
                }
            }
            report();
        }

        private void report() {
            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                (PermissionChecker.isGranted(getActivity(), permission) ? granted : denied)
                        .add(permission);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                listener.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                listener.onDenied(denied, permanently);
            }
        }
    }
}
