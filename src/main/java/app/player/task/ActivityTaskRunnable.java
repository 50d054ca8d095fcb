/*
 * Runs one of several deferred jobs picked by an action code, casting the shared target and data
 * fields to the types that job expects. Code 0 passes a new video size to a session's player. Code
 * 1 saves a bitmap as a timestamped PNG, then starts a media scan and a UI-thread follow-up. Code
 * 2 shows a toast with a built save path, and every other code sends a request to a cleaned URL
 * and hands the response to a parser. A code paired with the wrong object types fails with
 * ClassCastException when run() executes.
 */
package app.player.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.renvevio.app.activity.PhotoViewActivity$1;
import com.renvevio.app.activity.PictureHideActivity$1;
import com.renvevio.app.activity.ShortVideoActivity$3;
import com.renvevio.app.activity.MediaScanListener;
import com.renvevio.app.activity.ShortVideoParser;

import java.text.SimpleDateFormat;
import java.util.Date;

import graphics.PixelTransform;

import app.info.AppDialogUtil;
import app.info.StoragePaths;

import http.RequestBuilder;

import kotlinx.coroutines.internal.UrlParser;

import ui.UiTask;

import toast.ToastUtils;

public final class ActivityTaskRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object data;

    public ActivityTaskRunnable(int action, Object target, Object inputBytes) {
        this.action = action;
        this.target = target;
        this.data = inputBytes;
    }

    @Override
    public final void run() {
        Object inputBytes = data;
        Object target = this.target;
        // The action picks both the job and the casts applied to target and data, so callers must
        // pair them exactly; any code outside 0 to 2 falls through to the URL request job.
        switch (action) {
            case 0: {
                VideoPlayer.PlayerSession session = (VideoPlayer.PlayerSession)target;
                VideoSize videoSize = (VideoSize)inputBytes;
                // getClass() throws NullPointerException for a null session, so a missing session
                // fails before the player is touched.
                session.getClass();
                // Reading the static field makes sure PixelTransform is initialized
                int ignored = PixelTransform.sdkInt;
                VideoPlayer videoPlayer = session.player;

                videoPlayer.onVideoSizeChanged(videoSize);
                break;
            }
            case 1: {
                PhotoViewActivity$1 activity = (PhotoViewActivity$1)target;
                Bitmap bitmap = (Bitmap)inputBytes;
                activity.getClass();
                // The file name carries the time to the second, so a save at 14:05:09 gives
                // Image-14-05-09.png; a null path means the save failed.
                String path = AppDialogUtil.saveBitmap(bitmap, "/示例应用/图片/", "Image-" + (new SimpleDateFormat("HH-mm-ss")).format(new Date()) + ".png");
                Activity imgActivity = activity.outer;
                if (path != null) {
                    MediaScannerConnection.scanFile(imgActivity, new String[]{path}, null, new MediaScanListener(0, activity));
                } else {
                    AppDialogUtil.progressDialog.dismiss();
                }
                // This is posted whether or not the save succeeded, so the UI task can receive a
                // null path.
                imgActivity.runOnUiThread(new UiTask(3, activity, path));
                break;
            }
            case 2: {
                PictureHideActivity$1 activity = (PictureHideActivity$1)target;
                String string = (String)inputBytes;
                ToastUtils.makeToast(activity.outer.context, "已保存到：" + AppDialogUtil.buildPath(string, StoragePaths.getDirectory(), "")).show();
                break;
            }
            default: {
                ShortVideoActivity$3 activity = (ShortVideoActivity$3)target;
                String url = (String)inputBytes;
                activity.getClass();
                RequestBuilder builder = new RequestBuilder();
                builder.url = UrlParser.parse("http" + url.replace("\\", ""));
                builder.build().enqueue(new ShortVideoParser(activity, url));
            }
        }

    }
}
