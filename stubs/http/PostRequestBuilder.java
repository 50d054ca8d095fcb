package http;

/**
 * Part of the small stand-in for the app's OkHttp wrapper library, which is not served by any
 * registry here; written from its callers. The form-posting builder: {@code build()}, like
 * {@code post()}, sends the parameters as a form body in a POST.
 */
public class PostRequestBuilder extends HttpRequestBuilder {

    @Override
    public RequestCall build() {
        return post();
    }
}
