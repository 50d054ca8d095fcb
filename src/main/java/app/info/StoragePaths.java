package app.info;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's storage paths: the root of the shared storage (where the app keeps its "/app name/图片/" folders) and
 * small file helpers. The root names the callers use (getRootPath, getRootDir, getBasePath, getDirectory,
 * getSaveDir, getDownloadPath) are the same path, without a trailing separator.
 */
public final class StoragePaths {

    /**
     * Static helpers only; never instantiated.
     */
    private StoragePaths() {
    }

    public static String getRootPath() {
        // Every root name below returns this value, so callers add their own "/" before a folder
        // name.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getRootDir() {
        return getRootPath();
    }

    public static String getBasePath() {
        return getRootPath();
    }

    public static String getDirectory() {
        return getRootPath();
    }

    public static String getSaveDir() {
        return getRootPath();
    }

    public static String getDownloadPath() {
        return getRootPath();
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /** Creates the folder path with its parents; true when it exists afterwards. */
    public static boolean mkdirs(String path) {
        File dir = new File(path);
        // isDirectory is checked first because mkdirs returns false when the folder already
        // exists; a plain file at path gives false.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createDir(String path) {
        return mkdirs(path);
    }

    /**
     * A file path for uri: its own path for a file uri, the media store's path for a media uri, otherwise a copy of
     * its content in the cache folder. null when the content cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already names a path, so no query or copy is made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // Name of the cache copy when the provider gives no display name; each such pick
        // overwrites the previous copy.
        String name = "picked";
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The DATA path is returned only if the file can be read; otherwise the content is
                // copied.
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) {
                    // getName keeps only the last path part, so the copy always lands directly in
                    // the cache folder.
                    name = new File(cursor.getString(display)).getName();
                }
            }
        } catch (RuntimeException e) {
            // A failed query falls through to the copy under the default name.
            e.printStackTrace();
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            // Both streams are opened before this check, so the copy file already exists, empty,
            // when null is returned.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
