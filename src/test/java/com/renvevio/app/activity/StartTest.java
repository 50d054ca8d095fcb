package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvevio.app.AppDriver;
import com.renvevio.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StubServer;

/** The start: splash, sign-in with the saved account, and the main screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppDriver.host();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Saves the account the splash signs in with. Password 123456 is accepted and 654321 is
     * refused, as the tests show.
     */
    private static void saveAccount(String password) {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE).edit()
                .putString("账号", "10001").putString("密码", password).apply();
    }

    /** Runs the splash until it opens the next screen; the config may be changed before that screen starts. */
    private static <T extends android.app.Activity> T start(Map<String, Object> config) {
        FirstActivity splash = Robolectric.setupActivity(FirstActivity.class);
        AppDriver.waitUntil(() -> splash.binding.name.getText().length() > 0);
        // Overrides go in only after the name shows, that is after the config has arrived, and
        // before the next screen reads it.
        FirstActivity.config.putAll(config);
        return AppDriver.next(splash);
    }

    @Test
    public void splashShowsTheConfigAndSignsInTheSavedAccount() {
        saveAccount("123456");
        FirstActivity splash = Robolectric.setupActivity(FirstActivity.class);
        AppDriver.waitUntil(() -> splash.binding.name.getText().length() > 0);
        assertEquals("实用工具箱", splash.binding.name.getText().toString());
        assertEquals("汇聚超多实用工具", splash.binding.date.getText().toString());

        assertTrue(AppDriver.next(splash) instanceof MainActivity);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSkipButtonEndsTheCountdownAtOnce() {
        saveAccount("123456");
        FirstActivity splash = Robolectric.setupActivity(FirstActivity.class);
        AppDriver.waitUntil(() -> splash.binding.name.getText().length() > 0);
        splash.binding.materialbutton1.performClick();
        // Skip sets the duration to -1, which ends the countdown at once.
        assertEquals(-1, FirstActivity.getDuration(splash));
        assertTrue(AppDriver.next(splash) instanceof MainActivity);
    }

    @Test
    public void withoutStorageAccessTheMainScreenAsksForIt() {
        saveAccount("123456");
        Context app = RuntimeEnvironment.getApplication();
        // With the all-files storage op set to errored, the app has no storage access.
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                app.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        // Marks today's daily notice as already shown, so only the storage dialog comes up.
        app.getSharedPreferences("sp", Context.MODE_PRIVATE).edit()
                .putInt("dialog", java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR)).apply();
        start(Map.of());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("储存权限"));
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRefusedSignInOpensTheSignInScreen() {
        saveAccount("123456");
        start(Map.of());
        // The first start signs in with the accepted password. The saved password then changes, so
        // the next sign-in is refused and LoginActivity opens.
        saveAccount("654321");
        assertTrue(start(Map.of()) instanceof LoginActivity);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBottomBarShowsEachPageWithItsHeader() {
        saveAccount("123456");
        MainActivity main = start(Map.of());
        // Bottom-bar ids are in page order, so item i must select pager page i. titles[i] is the
        // config key of that page's header text.
        int[] items = {R.id.home, R.id.transactions, R.id.movies_and_tv, R.id.music, R.id.account};
        String[] titles = {"界面一副标题", "界面二标题", "界面三标题", "界面四标题", "界面五标题"};
        FragmentPagerAdapter pages = (FragmentPagerAdapter) main.binding.viewpager.getAdapter();
        for (int i = 0; i < items.length; i++) {
            main.binding.bubbleTabBar.setSelectedItemId(items[i]);
            assertEquals(i, main.binding.viewpager.getCurrentItem());
            String title = String.valueOf(FirstActivity.config.get(titles[i]));
            assertTrue(title, AppDriver.texts(pages.getItem(i).getView()).contains(title));
        }
    }

    @Test
    public void theUpdateDialogFollowsTheVersionAndTheForcedFlag() {
        saveAccount("123456");
        start(Map.of());
        Dialog notice = ShadowDialog.getLatestDialog();
        // Starting again on the same version shows no new dialog, so the latest dialog is still
        // the first start's notice.
        start(Map.of());
        assertSame("no update dialog on the same version", notice, ShadowDialog.getLatestDialog());

        // With 最新版本 set to 2.0 an update dialog shows, and 关闭 lets the negative button close it.
        start(Map.of("最新版本", "2.0", "强制更新", "关闭"));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复了一些已知问题", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(update.isShowing());

        // 开启 makes the dialog forced: the negative button leaves it up and it cannot be cancelled.
        start(Map.of("最新版本", "2.0", "强制更新", "开启"));
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(update, forced);
        forced.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(forced.isShowing());
        assertFalse(org.robolectric.Shadows.shadowOf(forced).isCancelable());
    }

    @Test
    public void theDailyNoticeShowsOncePerDayAndBackTwiceExits() {
        saveAccount("123456");
        MainActivity main = start(Map.of());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("每日公告", ((TextView) notice.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Same day, so no second notice appears.
        start(Map.of());
        assertSame(notice, ShadowDialog.getLatestDialog());

        // The first back only shows a toast; a second back finishes the screen.
        main.onBackPressed();
        assertEquals("再按一次返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
