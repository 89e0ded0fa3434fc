package http;

/**
 * Receives the outcome of a call: its response, or the failure (cancellation included).
 */
public interface ResponseCallback {
    void onResponse(EnqueueCallback.Call call, HttpResponse response);

    void onFailure(EnqueueCallback.Call call, Throwable t);
}
