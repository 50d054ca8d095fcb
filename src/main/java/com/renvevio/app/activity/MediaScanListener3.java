package com.renvevio.app.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.renvevio.app.base.BaseActivity;

// Shared scan listener; index selects the target activity handler.
public final class MediaScanListener3 implements MediaScannerConnection.OnScanCompletedListener {
    public final int index;
    public final BaseActivity activity;
    public final String path;

    /**
     * baseActivity must be a PictureClarityActivity for index 0 and a PlacardActivity otherwise.
     */
    public MediaScanListener3(BaseActivity baseActivity, String str, int i) {
        this.index = i;
        this.activity = baseActivity;
        this.path = str;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = this.index;
        String str2 = this.path;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                PictureClarityActivity.onMediaScanned((PictureClarityActivity) baseActivity, str2, str, uri);
                return;
            default:
                PlacardActivity.onMediaScanned((PlacardActivity) baseActivity, str2, str, uri);
                return;
        }
    }
}
