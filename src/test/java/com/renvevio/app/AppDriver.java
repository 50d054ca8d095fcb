package com.renvevio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app under Robolectric for the tests and the launcher: waits for replies, follows screens, reads texts. */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * The host's part a device does itself: shared storage exists and has room, and the app's package is known under its
     * uid.
     */
    public static void host() {
        ShadowEnvironment.addExternalDir("sdcard");
        // 1 << 20 is 1,048,576 blocks in all, and 1 << 19 is 524,288 of them free and available,
        // so the root always reports spare room.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        Context app = RuntimeEnvironment.getApplication();
        // Maps the app's own uid to its package name, which the package manager otherwise has no
        // entry for.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
    }

    /** Runs the main looper (replies and timer ticks arrive from other threads) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // A 15-second deadline, so a condition that never holds fails the test with an
        // AssertionError instead of hanging the run.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Moving the looper's clock 50 ms lets delayed posts and timer ticks run, and the real
            // 20 ms sleep gives background threads time to post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Pulls the list up for its next page once it is idle, and waits until it has taken the reply. */
    public static void loadMore(RefreshLayout list) {
        // autoLoadMore returns false when the layout won't start a load, so an unfinished refresh
        // or load must settle to None first.
        waitUntil(() -> list.getState() == RefreshState.None);
        if (!list.autoLoadMore()) {
            throw new AssertionError("load-more did not start");
        }
        // Back at None, the load has ended and its reply has been handled.
        waitUntil(() -> list.getState() == RefreshState.None);
    }

    /** Waits until the activity starts another one, then creates, starts and resumes it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // peek leaves the intent queued, so getNextStartedActivity below takes that same one.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs the activity through create, start, resume and visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Puts the stand-in server's config document where the splash screen keeps it (FirstActivity.config), and closes
     * a loading dialog an earlier test left up (its screen is never destroyed under Robolectric, so it holds the guard).
     */
    public static void loadConfig() throws java.io.IOException {
        try {
            app.info.AppDialogUtil.dialog.dismiss();
        } catch (IllegalStateException e) {
            // its window belonged to an earlier test's screen; the dialog is forgotten all the same
        }
        // The path is relative to the directory the tests run in.
        com.renvevio.app.activity.FirstActivity.config = new com.google.gson.Gson().fromJson(
                java.nio.file.Files.readString(java.nio.file.Path.of("stubs/server/data/config.json")),
                new com.google.gson.reflect.TypeToken<java.util.HashMap<String, Object>>() { }.getType());
    }

    /** Scrolls the list to its row at position, lays it out and returns the row's view. */
    public static View row(androidx.recyclerview.widget.RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Without a measure and layout pass, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The chip of the group that shows text. */
    public static View chip(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Matches when any visible text inside the child equals text exactly, so a nested
            // label counts.
            if (texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    /** The texts a person sees in the view tree, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Depth-first and in child order. An invisible or gone view hides its whole subtree, and empty
     * texts are left out.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
