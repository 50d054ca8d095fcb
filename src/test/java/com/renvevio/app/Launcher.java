package com.renvevio.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentPagerAdapter;

import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.activity.LoginActivity;
import com.renvevio.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * The start (not a test: surefire runs it only when named, see README): Robolectric hosts the app, the stand-in
 * servers answer it, and this prints what each screen shows on the way from the splash to the five main pages. It
 * does the host's part, and signs in on the sign-in screen as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        AppDriver.host();
        StubServer server = StubServer.start();
        try {
            FirstActivity splash = Robolectric.setupActivity(FirstActivity.class);
            // The name view gets text only once the splash has loaded, so printing earlier would
            // show nothing.
            AppDriver.waitUntil(() -> splash.binding.name.getText().length() > 0);
            show("启动页", splash);
            Activity next = AppDriver.next(splash);
            // The splash may go straight to the main screen, and only the sign-in screen needs the
            // typing and the tap.
            if (next instanceof LoginActivity) {
                LoginActivity login = (LoginActivity) next;
                show("登录", login);
                // A dialog is up over the sign-in screen, and it is closed before typing.
                ShadowDialog.getLatestDialog().dismiss();
                login.binding.textInputEditText.setText("10001");
                login.binding.textInputEditText1.setText("123456");
                login.binding.button.performClick();
                next = AppDriver.next(login);
            }
            MainActivity main = (MainActivity) next;
            // Tab ids in page order. Selecting item i must bring the pager to page i, which the
            // wait below checks.
            int[] items = {R.id.home, R.id.transactions, R.id.movies_and_tv, R.id.music, R.id.account};
            FragmentPagerAdapter pages = (FragmentPagerAdapter) main.binding.viewpager.getAdapter();
            for (int i = 0; i < items.length; i++) {
                main.binding.bubbleTabBar.setSelectedItemId(items[i]);
                int page = i;
                AppDriver.waitUntil(() -> main.binding.viewpager.getCurrentItem() == page);
                AppDriver.waitUntil(() -> true);
                print(main.binding.bubbleTabBar.getMenu().getItem(i).getTitle(), pages.getItem(i).getView(), main);
            }
        } finally {
            server.stop();
        }
    }

    private static void show(CharSequence title, Activity screen) {
        print(title, screen.getWindow().getDecorView(), screen);
    }

    private static void print(CharSequence title, android.view.View view, Context screen) {
        System.out.println("== " + title);
        System.out.println("   " + String.join(" | ", AppDriver.texts(view)));
        // getLatestDialog can return a dialog that has already been dismissed, and isShowing keeps
        // it out of the printout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [对话框] " + String.join(" | ", AppDriver.texts(dialog.getWindow().getDecorView())));
        }
    }
}
