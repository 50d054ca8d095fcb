package device;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the device id the analytics code in app.tracker.CodeHelper reports: the Android id.
 */
public final class DeviceIdReader {
    private DeviceIdReader() {
    }

    public static String read(Context context) {
        // ANDROID_ID is the same across app restarts. From Android 8 it differs per signing key
        // and user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
