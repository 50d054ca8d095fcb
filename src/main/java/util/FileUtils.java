package util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.info.StoragePaths;

/**
 * File helpers of the video wallpaper: the folder the wallpaper service and its settings screen share (the
 * copied video {@code file.mp4} and the {@code unmute} marker), and creating, deleting and copying files.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The app's own folder on the shared storage ({@code Android/data/<package>/files}), which the app may
     * write without a storage permission; created when missing. No trailing separator.
     */
    public static String getStorageDir() {
        // The package name comes from the R class, so building this path needs no Context.
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + com.renvevio.app.R.class.getPackage().getName() + "/files");
        // A failed mkdirs is only printed. The path is returned anyway, so writes under it will
        // fail.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            System.err.println("FileUtils: cannot create " + dir);
        }
        return dir.getAbsolutePath();
    }

    /** Creates an empty file at path (and its folders) unless it exists; true when it exists afterwards. */
    public static boolean createFile(String path) {
        File file = new File(path);
        // An existing folder at path also counts as existing.
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            // The mkdirs result is ignored. If the folder is still missing, createNewFile throws
            // and the method returns false.
            parent.mkdirs();
        }
        try {
            // createNewFile gives false when the file appeared in the meantime, and exists then
            // still reports true.
            return file.createNewFile() || file.exists();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Deletes the file at path; true when it is gone afterwards. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        // A missing file counts as deleted. A non-empty folder cannot be deleted and gives false.
        return !file.exists() || file.delete();
    }

    /** Copies the file from to the path to, replacing it. */
    public static void copyFile(String from, String to) throws IOException {
        File target = new File(to);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        // A missing from throws before to is opened, so to stays untouched. Otherwise to is
        // truncated and rewritten.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // read may return fewer bytes than the buffer holds, so only n bytes are written each
            // time.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** A readable file path for a picked uri (see {@link StoragePaths#getPathFromUri}); null when unreadable. */
    public static String getPathFromUri(Context context, Uri uri) {
        return StoragePaths.getPathFromUri(context, uri);
    }
}
