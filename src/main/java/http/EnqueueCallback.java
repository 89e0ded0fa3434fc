package http;

/**
 * The callback enqueued on a raw call: it delivers that call's failure or response (see
 * DeferredAction kinds 4 and 5) for call, the call the caller holds.
 */
public final class EnqueueCallback {
    public final Call call;

    public EnqueueCallback(Call call) {
        this.call = call;
    }

    /** The caller's call over rawCall, the HTTP call that runs; its cancellation decides the delivery. */
    public static final class Call {
        public final okhttp3.Call rawCall;

        public Call(okhttp3.Call rawCall) {
            this.rawCall = rawCall;
        }
    }
}
