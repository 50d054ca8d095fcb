package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.LanAppListBinder;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SgameQueryActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        WebConfig.load();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Taps the hero row, picks the region and queries; returns the answer dialog's title and text. */
    private static String query(SgameQueryActivity activity, int row, int region) {
        RecyclerView rv = activity.binding.rv;
        // A RecyclerView makes no child views until it is measured and laid out, so without these
        // calls getChildAt(row) returns null. 1000 by 2000 is enough room for the rows these tests
        // use.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(row).performClick();
        AlertDialog regions = (AlertDialog) ShadowDialog.getLatestDialog();
        // Region 0 is the QQ area and region 1 the WeChat area, as the titles checked below show.
        regions.getListView().setItemChecked(region, true);
        regions.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The answer comes back asynchronously. This waits for a dialog that is not the region
        // picker, is showing, and has a message view with text in it.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != regions && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && !AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).isEmpty());
        AlertDialog answer = (AlertDialog) ShadowDialog.getLatestDialog();
        return AppDriver.texts(answer.getWindow().getDecorView()).toString();
    }

    @Test
    public void findsHeroesAndShowsTheLowestPowerOfEachRegion() {
        MorseActivity from = Robolectric.setupActivity(MorseActivity.class);
        // The screen is opened from another screen the way the tool list opens it, so it starts
        // with the intent the tool list gives it.
        LanAppListBinder.handleAppItem(from, "王者最低战力查询");
        SgameQueryActivity activity = AppDriver.next(from);
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter() != null);
        // The unfiltered list has 4 heroes. The 李 filter leaves 2, and row 0 of those is 李白.
        assertEquals(4, activity.binding.rv.getAdapter().getItemCount());

        activity.binding.textInputEditText.setText("李");
        activity.binding.button.performClick();
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter().getItemCount() == 2);

        String qq = query(activity, 0, 0);
        assertTrue(qq, qq.contains("李白（安卓QQ区）") && qq.contains("区标：示例区 (5123.0)"));
        String wx = query(activity, 0, 1);
        assertTrue(wx, wx.contains("李白（安卓微信区）") && wx.contains("省标：示例省 (7988.0)"));
    }
}
