package android.support.v4.media;

import android.content.Context;

import app.info.AppDialogUtil;
import http.HttpRequestBuilder;

/**
 * Request helper: a new HTTP request with the loading dialog up.
 */
public final class LoadingRequest {

    private LoadingRequest() {
    }

    /** Puts the loading dialog up over context and returns a new request builder. */
    public static HttpRequestBuilder create(Context context) {
        // The dialog is up before the request exists. Nothing here closes it.
        AppDialogUtil.showLoading(context);
        return new HttpRequestBuilder();
    }
}
