package http;

/**
 * Part of the small stand-in for the app's OkHttp wrapper library, which is not served by any
 * registry here; written from its callers. The builder name most callers use: the same builder as
 * {@link request.HttpRequestBuilder} (GET on {@code build()}/{@code execute()}, form POST on
 * {@code post()}), which it extends so that either name holds it.
 */
public class HttpRequestBuilder extends request.HttpRequestBuilder {
}
