package http;

/**
 * A call's response as delivered to its ResponseCallback.
 */
public final class HttpResponse {
    public final okhttp3.Response raw;

    public HttpResponse(okhttp3.Response raw) {
        this.raw = raw;
    }
}
