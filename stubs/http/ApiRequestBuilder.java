package http;

/**
 * Part of the small stand-in for the app's OkHttp wrapper library, which is not served by any
 * registry here; written from its callers. Another name the callers use for
 * {@link HttpRequestBuilder}: {@code build()}/{@code execute()} send a GET.
 */
public class ApiRequestBuilder extends HttpRequestBuilder {
}
