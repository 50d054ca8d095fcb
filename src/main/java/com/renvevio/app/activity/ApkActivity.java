/*
 * Lists the device's installed apps in a two-column grid and lets the user search, sort and act on
 * each one. A background thread loads the two lists, sorts them by name and hands them to the UI
 * thread for display. Each "...Old" field keeps a full list, while the matching working field may
 * hold a filtered copy. The first menu item's title records which list is on screen, so search,
 * sorting and item clicks read that title to decide which list to use. Tapping an app opens a
 * single-choice dialog that launches, uninstalls, shows details for, saves or shares the app.
 */
package com.renvevio.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.R;
import com.renvevio.app.adapter.ApkAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityApkBinding;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.info.AppDialogUtil;
import app.info.AppInfo;
import toast.ToastUtils;
import app.util.ApkSizeAscComparator;
import app.util.ApkSizeAscOrder;
import app.util.ApkSizeDescComparator;
import app.util.ApkSizeDescOrder;
import app.util.AppLister;
import app.util.NameAscComparator;
import app.util.NameAscOrder;
import app.util.NameDescComparator;
import app.util.NameDescOrder;

/**
 * Screen that shows one of two app lists at a time and offers per-app actions through a dialog.
 */
public class ApkActivity extends BaseActivity<ActivityApkBinding> {

    private MenuItem searchItem;
    private MenuItem firstMenuItem;
    private SearchView mSearchView;
    /**
     * Counts taps on the name-sort item; its parity picks the direction. It starts at 1, so the
     * first tap (1 % 2 = 1) sorts descending and the second (2 % 2 = 0) sorts ascending.
     */
    private int sortByName = 1;
    /**
     * Same parity counter as sortByName, used for the APK-size sort.
     */
    private int sortByAPKSize = 1;
    /**
     * The user list being worked on. A search replaces it with a new filtered list, and it is
     * reset to userAppInfosOld when the search is cleared or the view switches.
     */
    private ArrayList<AppInfo> userAppInfos;
    private ArrayList<AppInfo> systemAppInfos;
    private ApkAdapter apkAdapter;

    /**
     * Full user list that searches always start from. After loading it refers to the same list
     * object as userAppInfos, so sorting one reorders the other until a search assigns a new list.
     */
    private ArrayList<AppInfo> userAppInfosOld;
    private ArrayList<AppInfo> systemAppInfosOld;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The status bar and navigation icons use dark content unless the configuration's uiMode
        // equals the value compared here.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("应用管理");
        binding.ctl.setSubtitle("");
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // A very large view cache keeps item views that are already bound instead of rebinding
        // them while scrolling.
        binding.rv.setItemViewCacheSize(9999);
        Runnable loadRunnable = this::loadAppLists;
        // The progress dialog is shown before the loader thread starts, so showUserApps, which
        // runs after loading, has a dialog to dismiss.
        AppDialogUtil.showProgress(context);
        new Thread(loadRunnable).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.swipe_menu, menu);
        // This item's title later serves as the flag that tells which list is displayed.
        firstMenuItem = menu.findItem(R.id.showUserApp);
        searchItem = menu.findItem(R.id.searchItem);
        mSearchView = (SearchView) searchItem.getActionView();
        mSearchView.setQueryHint("输入关键字");
        mSearchView.setIconified(true); // true表示点击搜索按钮才会打开搜索框，false表示直接显示搜索框
        mSearchView.setMaxWidth(AppDialogUtil.dp2px(context, 180f)); // 设置最大宽度
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                try {
                    // The title "显示系统应用" (show system apps) means the user list is currently
                    // shown, so the user list is filtered.
                    if (firstMenuItem.getTitle().toString().equals("显示系统应用")) {
                        if (!TextUtils.isEmpty(s)) {
                            userAppInfos = userAppInfosOld;
                            ArrayList<AppInfo> filteredList = new ArrayList<>();
                            for (int i = 0; i < userAppInfos.size(); i++) {
                                AppInfo appInfo = userAppInfos.get(i);
                                if (appInfo.appName.toLowerCase().contains(s.toLowerCase())) {
                                    filteredList.add(appInfo);
                                }
                            }
                            userAppInfos = filteredList;
                            // A new adapter and layout manager are installed for every keystroke,
                            // and the delayed transition animates the change in the grid.
                            apkAdapter = new ApkAdapter(userAppInfos);
                            apkAdapter.setOnItemClickListener((itemView, position, itemModel) -> onFilteredListItemClick(itemView, itemModel, position));
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            binding.rv.setAdapter(apkAdapter);
                        } else {
                            userAppInfos = userAppInfosOld;
                            apkAdapter = new ApkAdapter(userAppInfos);
                            apkAdapter.setOnItemClickListener((itemView, position, itemModel) -> onSortedListItemClick(itemView, itemModel, position));
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            binding.rv.setAdapter(apkAdapter);
                        }
                    } else {
                        // Otherwise the system list is on screen, and the same filtering applies
                        // to the system lists.
                        if (!TextUtils.isEmpty(s)) {
                            systemAppInfos = systemAppInfosOld;
                            ArrayList<AppInfo> filteredList = new ArrayList<>();
                            for (int i = 0; i < systemAppInfos.size(); i++) {
                                AppInfo appInfo = systemAppInfos.get(i);
                                if (appInfo.appName.toLowerCase().contains(s.toLowerCase())) {
                                    filteredList.add(appInfo);
                                }
                            }
                            systemAppInfos = filteredList;
                            apkAdapter = new ApkAdapter(systemAppInfos);
                            apkAdapter.setOnItemClickListener((itemView, position, itemModel) -> handleItemLongPress(itemView, itemModel, position));
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            binding.rv.setAdapter(apkAdapter);
                        } else {
                            systemAppInfos = systemAppInfosOld;
                            apkAdapter = new ApkAdapter(systemAppInfos);
                            apkAdapter.setOnItemClickListener((itemView, position, itemModel) -> onSystemListItemClick(itemView, itemModel, position));
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            binding.rv.setAdapter(apkAdapter);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // Declares no item handler of its own; onOptionsItemSelected handles the taps.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Toolbar navigation acts like the system back button.
     */
    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * The item handlers below ignore the clicked view and all open the same action dialog for the
     * app at that position.
     */
    private void onSortedListItemClick(View itemView, AppInfo itemModel, int position) {
        showAppMenu(itemModel, position);
    }

    private void handleItemLongPress(View itemView, AppInfo itemModel, int position) {
        showAppMenu(itemModel, position);
    }

    private void onItemClick(View itemView, AppInfo itemModel, int position) {
        showAppMenu(itemModel, position);
    }

    private void onSystemListItemClick(View itemView, AppInfo itemModel, int position) {
        showAppMenu(itemModel, position);
    }

    private void onFilteredListItemClick(View itemView, AppInfo itemModel, int position) {
        showAppMenu(itemModel, position);
    }

    // 显示用户程序
    private void showUserApps() {
        AppDialogUtil.progressDialog.dismiss();
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        apkAdapter = new ApkAdapter(userAppInfos);
        apkAdapter.setOnItemClickListener((itemView, position, itemModel) -> onItemClick(itemView, itemModel, position));
        binding.rv.setAdapter(apkAdapter);
    }

    /**
     * Runs on the background thread started in initActivity. It fills both lists, keeps the
     * full-list references, sorts the user list by name ascending and the system list descending,
     * then moves to the UI thread to display them.
     */
    private void loadAppLists() {
        userAppInfos = AppLister.listApps(1, context);
        systemAppInfos = AppLister.listApps(2, context);
        userAppInfosOld = userAppInfos;
        systemAppInfosOld = systemAppInfos;
        // Collections.sort reorders the list in place, so userAppInfosOld, which is the same
        // object, is sorted as well.
        Collections.sort(userAppInfos, ApkActivity::compareByLabelAsc);
        Collections.sort(systemAppInfos, ApkActivity::compareByLabelDesc);
        runOnUiThread(this::showUserApps);
    }

    /**
     * Builds the per-app action dialog. An action runs only when the user presses the positive
     * button, and the action is picked by the checked row index.
     */
    private void showAppMenu(AppInfo info, int itemPosition) {
        String[] menu = {"打开软件", "卸载软件", "应用详情", "提取APK", "分享软件"};
        // The checked index matches the order of the menu array: 0 open, 1 uninstall, 2 details, 3
        // save APK, 4 share.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", (dialog1, which) -> {
            int position = ((AlertDialog) dialog1).getListView().getCheckedItemPosition();
            // getCheckedItemPosition returns -1 when no row is checked, and in that case nothing
            // happens.
            if (position != -1) {
                if (position == 0) {//打开此应用
                    // Apps with no launcher entry return a null intent, so a toast is shown
                    // instead of starting an activity.
                    if (getPackageManager().getLaunchIntentForPackage(info.packageName) != null) {
                        startActivity(getPackageManager().getLaunchIntentForPackage(info.packageName));
                    } else {
                        ToastUtils.makeToast(context, "打开失败").show();
                    }
                }
                if (position == 1) {//删除
                    // Uninstall goes through the system's ACTION_DELETE screen for a package: URI,
                    // and the user confirms there.
                    Uri packageUri = Uri.parse("package:" + info.packageName);
                    Intent i = new Intent(Intent.ACTION_DELETE, packageUri);
                    startActivity(i);
                }
                if (position == 2) {//设置应用详细信息
                    String packageName = info.packageName;
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", packageName, null);
                    intent.setData(uri);
                    startActivity(intent);
                }
                if (position == 3) {
                    // Copying the APK happens off the UI thread. The progress dialog shown here is
                    // dismissed when the copy completes.
                    AppDialogUtil.showProgress(context);
                    new Thread(new ApkActivity$2(ApkActivity.this, info)).start();
                }
                if (position == 4) {
                    // Share copies the app's installed APK from sourceDir into the external cache
                    // directory as appName_versionName.apk and then offers that file to a chooser.
                    new Thread(() -> {
                        try {
                            BufferedInputStream in = null;
                            File originalFile = new File(info.applicationInfo.sourceDir);
                            in = new BufferedInputStream(new FileInputStream(originalFile));
                            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(new File(getExternalCacheDir(), info.appName + "_" + info.versionName + ".apk")));
                            int length = -1;
                            byte[] buff = new byte[1024];
                            // read returns -1 at end of stream, so the loop ends there. It writes
                            // only the bytes read on each pass, up to 1024.
                            while ((length = in.read(buff)) > 0) {
                                out.write(buff, 0, length);
                            }
                            out.close();
                            in.close();

                            Uri uri = null;
                            // From Android N onward, the file is exposed through a FileProvider
                            // content URI whose authority is the package name plus
                            // ".fileprovider". Older versions pass a plain file URI.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(getExternalCacheDir(), info.appName + "_" + info.versionName + ".apk"));
                            } else {
                                uri = Uri.fromFile(new File(getExternalCacheDir(), info.appName + "_" + info.versionName + ".apk"));
                            }
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.setType("application/vnd.android.package-archive");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // This flag lets the receiving app read the content URI without a
                            // storage permission of its own.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(intent, "分享文件"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }).start();
                }
            }
        }).setNegativeButton("取消", null).setSingleChoiceItems(menu, 3, null).create();
        dialog.setTitle(info.appName);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog takes nine tenths of the screen width after integer division. For example,
        // 1085 px / 10 = 108, and 108 * 9 = 972 px.
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, params, 0x7f120126);
    }

    /**
     * Copies the installed APK into a folder named after the app under external storage, in the
     * subfolder "软件". On success it posts a snackbar to the UI thread. An IOException is printed
     * and no snackbar is shown. The progress dialog is dismissed in both cases.
     */
    private void copyApkToStorage(AppInfo info) {
        try {
            String apkBackupPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + "/软件/";
            // mkdirs also creates any missing parent folders.
            if (!new File(apkBackupPath).exists()) {
                new File(apkBackupPath).mkdirs();
            }
            File originalFile = new File(info.applicationInfo.sourceDir);
            // An existing backup with the same app name and version is overwritten. Both streams
            // are closed even when the copy fails.
            try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(originalFile));
                 BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(apkBackupPath + info.appName + "_" + info.versionName + ".apk"))) {
                int length = -1;
                byte[] buff = new byte[1024];
                while ((length = in.read(buff)) > 0) {
                    out.write(buff, 0, length);
                }
            }
            runOnUiThread(() -> showSaveResult(apkBackupPath, info));
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppDialogUtil.progressDialog.dismiss();
    }

    private void showSaveResult(String apkBackupPath, AppInfo info) {
        // The message is "保存到:" (saved to) followed by the path string from AppDialogUtil.joinPath
        // and the file name.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), "保存到:\n" + AppDialogUtil.joinPath(apkBackupPath, Environment.getExternalStorageDirectory().getAbsolutePath(), "") + info.appName + "_" + info.versionName + ".apk", Snackbar.LENGTH_LONG);
        // The action only closes the snackbar.
        snackbar.setAction("确定", v -> {
        });
        snackbar.show();
    }

    /**
     * A collator for Locale.CHINA orders names by that locale's collation rules rather than by raw
     * character codes.
     */
    private static int compareByLabelAsc(AppInfo paramAppEntry1, AppInfo paramAppEntry2) {
        return Collator.getInstance(Locale.CHINA).compare(paramAppEntry1.appName, paramAppEntry2.appName);
    }

    private static int compareByLabelDesc(AppInfo paramAppEntry1, AppInfo paramAppEntry2) {
        // Descending: the operands are swapped.
        return Collator.getInstance(Locale.CHINA).compare(paramAppEntry2.appName, paramAppEntry1.appName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three ids below are checked one after another, and each tap matches at most one of
        // them.
        int id = item.getItemId();
        if (id == R.id.showUserApp) {
            // Switches the displayed list and flips the title, so the title always names the list
            // that is not on screen.
            if(item.getTitle().toString().equals("显示系统应用")) {
                systemAppInfos = systemAppInfosOld;
                apkAdapter = new ApkAdapter(systemAppInfos);
                apkAdapter.setOnItemClickListener((itemView, position, itemModel) -> onSystemListItemClick(itemView, itemModel, position));
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                binding.rv.setAdapter(apkAdapter);
                item.setTitle("显示用户应用");
            }else{
                userAppInfos = userAppInfosOld;
                apkAdapter = new ApkAdapter(userAppInfos);
                apkAdapter.setOnItemClickListener((itemView, position, itemModel) -> onItemClick(itemView, itemModel, position));
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                binding.rv.setAdapter(apkAdapter);
                item.setTitle("显示系统应用");
            }
        }
        if (id == R.id.sortByName) {
            // The name sort reorders the full lists in place, so any search filter is dropped and
            // the full list for the current mode is shown.
            int i = sortByName % 2;
            if (i == 0) {
                // Both full lists are sorted each time so that switching modes shows the same order.
                Collections.sort(userAppInfosOld, new NameAscComparator());
                Collections.sort(systemAppInfosOld, new NameAscOrder());
            } else {
                Collections.sort(userAppInfosOld, new NameDescOrder());
                Collections.sort(systemAppInfosOld, new NameDescComparator());
            }
            sortByName++;
            // The title again decides which list goes into the new adapter.
            if(firstMenuItem.getTitle().toString().equals("显示系统应用")) {
                userAppInfos = userAppInfosOld;
                apkAdapter = new ApkAdapter(userAppInfos);
            }
            else if(firstMenuItem.getTitle().toString().equals("显示用户应用")) {
                systemAppInfos = systemAppInfosOld;
                apkAdapter = new ApkAdapter(systemAppInfos);
            }
            apkAdapter.setOnItemClickListener((itemView, position, itemModel) -> onSortedListItemClick(itemView, itemModel, position));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            binding.rv.setAdapter(apkAdapter);
        }
        if (id == R.id.sortByAPKSize) {
            // Unlike the name sort, this sorts the working lists. If a search has narrowed a list,
            // only those filtered results are reordered and shown.
            int i = sortByAPKSize % 2;
            if (i == 0) {
                Collections.sort(userAppInfos, new ApkSizeAscOrder());
                Collections.sort(systemAppInfos, new ApkSizeAscComparator());
            } else {
                Collections.sort(userAppInfos, new ApkSizeDescComparator());
                Collections.sort(systemAppInfos, new ApkSizeDescOrder());
            }
            sortByAPKSize++;
            // If the title matches neither string, the previous adapter is kept and is only given
            // a new click listener and set again.
            if(firstMenuItem.getTitle().toString().equals("显示系统应用")) apkAdapter = new ApkAdapter(userAppInfos);
            else if(firstMenuItem.getTitle().toString().equals("显示用户应用")) apkAdapter = new ApkAdapter(systemAppInfos);
            apkAdapter.setOnItemClickListener((itemView, position, itemModel) -> handleItemLongPress(itemView, itemModel, position));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            binding.rv.setAdapter(apkAdapter);
        }
        // The base class still sees every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    // Static forwarders for the shared click dispatchers
    public static void copyApkToStorage(ApkActivity activity, AppInfo info) { activity.copyApkToStorage(info); }
    public static void onNavigationClick(ApkActivity activity, View v) { activity.onNavigationClick(v); }
    public static void onItemClick(ApkActivity activity, View v, AppInfo info, int position) { activity.onItemClick(v, info, position); }
    public static void onFilteredListItemClick(ApkActivity activity, View v, AppInfo info, int position) { activity.onFilteredListItemClick(v, info, position); }
    public static void onSortedListItemClick(ApkActivity activity, View v, AppInfo info, int position) { activity.onSortedListItemClick(v, info, position); }
    public static void showAppMenu(ApkActivity activity, AppInfo info, int position) { activity.showAppMenu(info, position); }
    /**
     * Skips the click handlers and opens the action dialog directly.
     */
    public static void handleItemClick(ApkActivity activity, AppInfo info, int position) { activity.showAppMenu(info, position); }
}
