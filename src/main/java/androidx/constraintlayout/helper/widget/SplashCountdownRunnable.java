package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvevio.app.activity.CountdownTask;
import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.activity.LoginActivity;
import com.renvevio.app.activity.LoginCallback;

import java.io.UnsupportedEncodingException;

import app.device.RomUtils;
import http.PostRequest;

/**
 * The app's UI-thread runnable posted by the splash screen's timer. Kind 4 is one countdown tick
 * of {@link CountdownTask}: the skip button shows the seconds left, and at zero the splash ends
 * (see {@link #leaveSplash}).
 */
public final class SplashCountdownRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SplashCountdownRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
            default:
                FirstActivity activity = ((CountdownTask) this.target).activity;
                int duration = FirstActivity.getDuration(activity);
                // A negative duration means leaveSplash already ran. A tick that was still queued
                // when the timer was cancelled then does nothing.
                if (duration < 0) {
                    return;
                }
                // With 3 seconds left the button reads "跳过 3", then 2, then 1. The tick that finds
                // 0 ends the splash, so the button never shows 0.
                if (duration > 0) {
                    activity.binding.materialbutton1.setText("跳过 " + duration);
                    FirstActivity.setDuration(activity, duration - 1);
                } else {
                    leaveSplash(activity);
                }
                return;
        }
    }

    /**
     * Ends the splash once (the timer stops and the duration is marked -1): with a stored account
     * it signs in again (POST api/login.php, answered by {@link LoginCallback}, which opens the main
     * or the sign-in screen); without one it opens the sign-in screen.
     */
    public static void leaveSplash(FirstActivity activity) {
        // Cancelling first stops further ticks from being scheduled. The check below then makes
        // any second call return without a second navigation or login.
        FirstActivity.getTimer(activity).cancel();
        if (FirstActivity.getDuration(activity) < 0) {
            return;
        }
        // Setting -1 before navigating means the body runs at most once per splash, and pending
        // ticks return early.
        FirstActivity.setDuration(activity, -1);
        String account = activity.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("账号", "");
        String password = activity.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("密码", "");
        // If either stored value is missing, the sign-in screen opens and no request is sent.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        try {
            PostRequest request = new PostRequest();
            request.url = RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9").concat("api/login.php");
            // The stored account is sent as the local part of the address, with a fixed domain
            // appended.
            request.addParam("email", account + "@qq.com");
            request.addParam("code", password);
            request.build().enqueue(new LoginCallback((CountdownTask) FirstActivity.getTimerTask(activity)));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
