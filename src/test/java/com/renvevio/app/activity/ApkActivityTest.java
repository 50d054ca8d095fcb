package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevio.app.AppDriver;
import com.renvevio.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApkActivityTest {

    /** Installs an app whose APK file holds size bytes. */
    private static void install(String pkg, String label, int size, boolean system) throws Exception {
        // Only the file's length matters: the size sort reads it, and 提取APK copies it byte for
        // byte.
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), pkg + ".apk");
        Files.write(apk.toPath(), new byte[size]);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        // FLAG_SYSTEM puts the app in the system list instead of the user list.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Before
    public void installApps() throws Exception {
        AppDriver.host();
        // Installed out of order on purpose (names Beta, Alpha, Gamma; sizes 300, 100, 200), so
        // every sort has to move rows.
        install("org.example.beta", "Beta", 300, false);
        install("org.example.alpha", "Alpha", 100, false);
        install("org.example.gamma", "Gamma", 200, false);
        install("android.example.clock", "Clock", 10, true);
        install("android.example.phone", "Phone", 20, true);
    }

    private static ApkActivity open() {
        ApkActivity activity = Pictures.open("软件管理");
        // Rows exist only once the installed apps have been read and the adapter set.
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter() != null);
        return activity;
    }

    /** The app names the grid shows, in order (the app under test is installed too and left out). */
    private static List<String> names(ApkActivity activity) {
        RecyclerView rv = activity.binding.rv;
        rv.measure(0, 0);
        // A 20,000-pixel-tall layout binds every row at once, so each position has a view holder.
        rv.layout(0, 0, 1080, 20000);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // A row's first visible text is the app's name.
            String name = AppDriver.texts(rv.findViewHolderForAdapterPosition(i).itemView).get(0);
            if (!name.equals(activity.getString(R.string.app_name))) {
                names.add(name);
            }
        }
        return names;
    }

    private static void menu(ApkActivity activity, int id) {
        // Calls the screen's handler with the toolbar's own item, as a tap on it would.
        activity.onOptionsItemSelected(activity.binding.toolbar.getMenu().findItem(id));
    }

    /** Taps the row of the app named name and picks the action at index in its dialog. */
    private static void act(ApkActivity activity, String name, int index) {
        RecyclerView rv = activity.binding.rv;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (AppDriver.texts(row).get(0).equals(name)) {
                row.performClick();
                break;
            }
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(name, AppDriver.texts(dialog.getWindow().getDecorView()).get(0));
        // Index counts from the top of the action list: 0 打开软件, 1 卸载软件, 3 提取APK, 4 分享软件.
        dialog.getListView().setItemChecked(index, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the button posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsSortsSearchesAndActsOnInstalledApps() throws Exception {
        ApkActivity activity = open();
        // Opens on user apps, ascending by name.
        assertEquals(List.of("Alpha", "Beta", "Gamma"), names(activity));
        // The system list starts in descending name order.
        menu(activity, R.id.showUserApp);
        // Only the two system apps installed here are compared.
        assertEquals(List.of("Phone", "Clock"), names(activity).subList(0, 2));
        // Choosing it again switches back to the user list.
        menu(activity, R.id.showUserApp);

        menu(activity, R.id.sortByName);
        // A name sort on an ascending list flips it to descending.
        assertEquals(List.of("Gamma", "Beta", "Alpha"), names(activity));
        menu(activity, R.id.sortByAPKSize);
        // The first size sort is descending: 300, 200, 100 bytes.
        assertEquals(List.of("Beta", "Gamma", "Alpha"), names(activity));
        menu(activity, R.id.sortByAPKSize);
        // A second one flips it to ascending: 100, 200, 300.
        assertEquals(List.of("Alpha", "Gamma", "Beta"), names(activity));

        ((SearchView) activity.binding.toolbar.getMenu().findItem(R.id.searchItem).getActionView()).setQuery("ph", false);
        // Phone also contains "ph", but it is in the system list, so only Alpha shows.
        assertEquals(List.of("Alpha"), names(activity));
        ((SearchView) activity.binding.toolbar.getMenu().findItem(R.id.searchItem).getActionView()).setQuery("", false);
        // An empty query brings back all three user apps.
        assertEquals(3, names(activity).size());
        // A name sort during a search shows the whole list, sorted.
        ((SearchView) activity.binding.toolbar.getMenu().findItem(R.id.searchItem).getActionView()).setQuery("ph", false);
        menu(activity, R.id.sortByName);
        assertEquals(List.of("Alpha", "Beta", "Gamma"), names(activity));

        // 提取APK copies the APK under the storage root's app folder.
        act(activity, "Alpha", 3);
        File saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/软件/Alpha_1.0.apk");
        // The copy finishes off the main thread, so the test waits for the file.
        AppDriver.waitUntil(saved::exists);
        // 100 bytes, the size Alpha's APK was written with.
        assertEquals(100, saved.length());

        // 分享软件 shares a copy through the app's file provider.
        act(activity, "Beta", 4);
        AppDriver.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The share goes through a chooser, which carries the SEND intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)),
                String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)).startsWith("content://com.renvevio.app.fileprovider/"));

        // 打开软件 starts the app's launcher screen; 卸载软件 asks the system to remove it.
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        ComponentName main = new ComponentName("org.example.gamma", "org.example.gamma.Main");
        // Gamma gets a MAIN/LAUNCHER activity so that 打开软件 can start it. Alpha has none, which the
        // next test relies on.
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        act(activity, "Gamma", 0);
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        act(activity, "Gamma", 1);
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:org.example.gamma", delete.getDataString());
    }

    @Test
    public void anAppWithoutALauncherScreenFailsToOpen() {
        ApkActivity activity = open();
        act(activity, "Alpha", 0);
        // Alpha has no launcher activity registered, so opening it can only toast a failure.
        assertEquals("打开失败", ShadowToast.getTextOfLatestToast());
    }
}
