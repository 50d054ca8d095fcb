package app.request;

/**
 * The HTTP wrapper's request builder under the name {@code app.dialog.LanAppListBinder} uses: the
 * same builder as {@link request.HttpRequestBuilder}, with the URL set through {@link #setUrl}.
 */
public class HttpRequestBuilder extends request.HttpRequestBuilder {

    /**
     * Returns this so calls chain; url is the parent builder's field.
     */
    public HttpRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }
}
