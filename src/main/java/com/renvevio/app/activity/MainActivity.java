/*
 * Builds the app's main screen: a five-page pager of fragments switched from a bottom tab bar,
 * followed by up to three startup dialogs. The first dialog asks for storage permission when
 * MANAGE_EXTERNAL_STORAGE is missing. The second is an update prompt shown when the configured
 * latest version differs from the installed versionName. The third is a notice shown at most once
 * per day. Update and notice text come from FirstActivity.config and the "sp" preferences.
 * FirstActivity.config is read with no null check, so it must be filled before initActivity runs.
 * Back presses use firstTime to require a second press within two seconds before the app closes.
 */
package com.renvevio.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.PagerAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMainBinding;
import com.renvevio.app.databinding.DialogPermissionBinding;
import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeMeFragment;
import com.renvevio.app.fragment.HomeOneFragment;
import com.renvevio.app.fragment.HomeToolsFragment;
import com.renvevio.app.fragment.HomeXianbaoFragment;
import com.renvevio.app.widget.FixedSpeedScroller;
import com.renvevio.app.widget.NoScrollViewPager;

import app.info.AppDialogUtil;
import permissions.IntentUtils;
import permissions.PermissionCallback;
import permissions.PermissionChecker;
import permissions.PermissionRequest;
import toast.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always fall into the toast branch, since the current time minus 0 exceeds
     * 2000.
     */
    private long firstTime = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // The bar colors are set before init() applies them. fitsSystemWindows keeps the layout
        // clear of the system bars.
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(2131034676);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        // The 1000 duration only takes effect if the reflection below succeeds. On any failure the
        // exception is printed and the pager keeps its default scroller.
        FixedSpeedScroller mScroller = new FixedSpeedScroller(this.context);
        mScroller.duration = 1000;
        NoScrollViewPager no_scroll_viewpager = binding.viewpager;
        // 通过反射替换 ViewPager 的滚动器，以控制翻页动画时长
        try {
            Field mField;
            // The field is looked up on ViewPager.class because getDeclaredField only finds fields
            // declared by that exact class, not by the NoScrollViewPager subclass.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mField.set(no_scroll_viewpager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // List order fixes the page indices 0 to 4 that onNavigationItemSelected passes to
        // setCurrentItem, so reordering here means updating that mapping too.
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new HomeOneFragment());
        mFragmentList.add(new HomeXianbaoFragment());
        mFragmentList.add(new HomeToolsFragment());
        mFragmentList.add(new HomeMeFragment());

        PagerAdapter mPagerAdapter = new PagerAdapter(getSupportFragmentManager(), mFragmentList);
        // Using the list size (5) as the offscreen limit keeps every page retained, so switching
        // tabs does not rebuild a fragment's view.
        binding.viewpager.setOffscreenPageLimit(mFragmentList.size());
        binding.viewpager.setAdapter(mPagerAdapter);
        binding.bubbleTabBar.setOnItemSelectedListener(item -> onNavigationItemSelected(item));
        AppDialogUtil.styleBottomNavigation(context, binding.navigation, ContextCompat.getColor(context, 2131034676), 16, 20, 20);

        // This check only decides whether to show the explanation dialog. The actual request
        // happens when the user taps its grant button.
        if (!PermissionChecker.hasPermissions(this, IntentUtils.toPermissionList(new String[]{
                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        }))) {
            getPermission();
        }

        // String.valueOf turns a missing key into "null", which never equals a real version name.
        // A null from getVersionName also fails equals. In either case the update dialog appears.
        if (!String.valueOf(FirstActivity.config.get("最新版本")).equals(getVersionName(this.context))) {//如果版本相同则停止弹窗
            final AlertDialog dialogs = new MaterialAlertDialogBuilder(this.context).setPositiveButton("更新", null).setNegativeButton("取消", null).create();
            dialogs.setTitle(String.valueOf(FirstActivity.config.get("更新标题")));
            dialogs.setMessage(String.valueOf(FirstActivity.config.get("更新内容")));
            // getButton returns null until the dialog is shown, so the listeners are attached
            // here. Replacing a button's click listener also drops the automatic dismiss, which
            // leaves each handler to decide whether the dialog closes.
            dialogs.setOnShowListener(di -> {
                final Button positiveButton = dialogs.getButton(AlertDialog.BUTTON_POSITIVE);
                final Button negativeButton = dialogs.getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(v -> openUpdateUrl(v));
                negativeButton.setOnClickListener(v -> dismissUnlessForced(dialogs, v));
            });
            // This applies the same "开启" test as dismissUnlessForced. A forced update therefore
            // can't be closed by the back key, by tapping outside, or by 取消.
            dialogs.setCancelable(!String.valueOf(FirstActivity.config.get("强制更新")).equals("开启"));//当弹窗为强制的时候不可取消
            dialogs.show();
            // Window attributes are read after show() so the window exists. The width is 90% of
            // the screen, computed with integer division first, e.g. 1085 px → 108 × 9 = 972 px.
            final WindowManager.LayoutParams params = dialogs.getWindow().getAttributes();
            params.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
            androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialogs, params, 2131886374);
        }

        Calendar c = Calendar.getInstance();
        int dayOfYear = c.get(Calendar.DAY_OF_YEAR);
        // The default 0 never matches a real day of year (1–366), so a fresh install passes this
        // check on its first launch.
        if (dayOfYear != getSharedPreferences("sp", Context.MODE_PRIVATE).getInt("dialog", 0)) {
            // Once a day, and only when the sign-in left a notice.
            if (!getSharedPreferences("sp", Context.MODE_PRIVATE).getString("notice", "").equals("")) {
                final AlertDialog dialogs = new MaterialAlertDialogBuilder(this.context).setPositiveButton("知道了", null).setNegativeButton("加入官方群", null).create();
                dialogs.setTitle("每日公告");
                dialogs.setMessage(getSharedPreferences("sp", Context.MODE_PRIVATE).getString("notice", ""));
                dialogs.setOnShowListener(di -> {
                    final Button positiveButton = dialogs.getButton(AlertDialog.BUTTON_POSITIVE);
                    final Button negativeButton = dialogs.getButton(AlertDialog.BUTTON_NEGATIVE);
                    positiveButton.setOnClickListener(v -> dismissDialog(dialogs, v));
                    negativeButton.setOnClickListener(v -> joinOfficialGroup(dialogs, v));
                });
                dialogs.setCancelable(false);
                dialogs.show();
                final WindowManager.LayoutParams params = dialogs.getWindow().getAttributes();
                params.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
                androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialogs, params, 2131886374);
            }
            // The day is stamped even when the notice is empty, so the check runs again only on a
            // different calendar day.
            getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putInt("dialog", dayOfYear).apply();
        }


    }

    /*获取app版本*/
    private String getVersionName(Context ctx) {
        PackageManager packageManager = ctx.getPackageManager();
        String version = null;
        try {
            // On NameNotFoundException version stays null and is returned as is. The update check
            // above then treats null as a mismatch.
            version = packageManager.getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 监听底部栏的切换事件
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        // Each tab id maps to the page index of its fragment in the list built in initActivity. An
        // unmatched id leaves the page unchanged. Returning true in every case marks the item as
        // handled.
        if (item.getItemId() == R.id.home) {
            binding.viewpager.setCurrentItem(0);
        }
        if (item.getItemId() == com.renvevio.app.R.id.transactions) {
            binding.viewpager.setCurrentItem(1);
        }
        if (item.getItemId() == com.renvevio.app.R.id.movies_and_tv) {
            binding.viewpager.setCurrentItem(2);
        }
        if (item.getItemId() == com.renvevio.app.R.id.music) {
            binding.viewpager.setCurrentItem(3);
        }
        if (item.getItemId() == com.renvevio.app.R.id.account) {
            binding.viewpager.setCurrentItem(4);
        }
        return true;
    }

    private void openUpdateUrl(View view) {
        try {
            // A missing 更新地址 becomes the string "null". The catch covers a failing startActivity,
            // such as no app handling the URI, so the click is just ignored after the stack trace
            // prints.
            final Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get("更新地址")));
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getPermission() {

        // This local binding shadows the activity's field. Inside this method it refers to the
        // permission dialog's own layout.
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        final AlertDialog dialogs = new MaterialAlertDialogBuilder(context)
                .setView(binding.getRoot())
                .create();
        dialogs.show();

        final WindowManager.LayoutParams params = dialogs.getWindow().getAttributes();
        // The width is 80% of the screen, e.g. 1080 px → 108 × 8 = 864 px.
        params.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 8;
        androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialogs, params, 2131886374);
        binding.lottie.setAnimation("file.json");
        binding.title.setText("储存权限");
        binding.subTitle.setText("软件需要申请 \"手机储存\" 权限后，才能够正常使用，此权限用于保存文件与文件操作等");
        binding.button1.setText("取消");
        binding.button2.setText("授权");

        binding.button1.setOnClickListener(v -> {
            dialogs.dismiss();
        });

        // Only the grant button starts a request. 取消 closes the dialog without asking, and it
        // reappears on the next launch while permission is still missing.
        binding.button2.setOnClickListener(v -> {
            requestStoragePermission(dialogs, v);
        });

    }

    private void requestStoragePermission(AlertDialog dialogs, View v) {
        PermissionRequest permissionRequest = new PermissionRequest(this);
        permissionRequest.addPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onResult(ArrayList<String> deniedPermissions, boolean forever) {
                // The forever flag means the permission can no longer be requested in place, so
                // the user is sent to a settings screen under request code 1025. A plain denial
                // leaves this dialog open so the user can tap grant again.
                if (forever) {
                    startActivityForResult(IntentUtils.buildSettingsIntent(MainActivity.this, deniedPermissions), 1025);
                } else {
                    ToastUtils.showToast(context, "获取权限失败").show();
                }
            }

            @Override
            public void onGranted(ArrayList<String> grantedPermissions, boolean all) {
                // The dialog closes only when every requested permission was granted.
                if (all) {
                    dialogs.dismiss();
                    ToastUtils.showSuccessToast(context, "获取权限成功").show();
                }
            }
        });
    }

    private void joinOfficialGroup(AlertDialog dialogs, View v) {
        // The notice closes before the group link opens, using the config value under 群KEY.
        dialogs.dismiss();
        AppDialogUtil.joinQqGroup(context, String.valueOf(FirstActivity.config.get("群KEY")));
    }

    /**
     * 双击返回键退出APP内页
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: presses at t = 10000 and t = 11500 differ by 1500 ≤ 2000, so the second press
        // calls finishAffinity, closing this activity and those below it in the task. A press at t
        // = 13000 instead would show the toast again and reset firstTime.
        if (secondTime - firstTime > 2000) {                    //如果两次按键时间间隔大于2秒，则不退出
            ToastUtils.showToast(context, "再按一次返回键退出应用", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;    //更新firstTime
        } else {
            finishAffinity();
        }
    }

    private static void dismissDialog(AlertDialog dialog, View view) {

        dialog.dismiss();

    }

    /**
     * This is public static so shared dispatchers can call it without the activity. The dialog
     * stays open while 强制更新 is "开启".
     */
    public static void dismissUnlessForced(AlertDialog dialog, View view) {

        if (!String.valueOf(FirstActivity.config.get("强制更新")).equals("开启"))//当弹窗为强制的时候不可取消
            dialog.dismiss();

    }

    // Static forwarders for the shared click dispatchers
    public static void openUpdateUrl(MainActivity activity, View v) { activity.openUpdateUrl(v); }
    /**
     * These forwarders let code outside the class reach the private handlers by passing the
     * activity explicitly.
     */
    public static void joinOfficialGroup(MainActivity activity, AlertDialog dialog, View v) { activity.joinOfficialGroup(dialog, v); }
    /**
     * Unlike dismissUnlessForced, this always closes the dialog, whatever the config says.
     */
    public static void dismissOnClick(AlertDialog dialog, View v) { dismissDialog(dialog, v); }
}
