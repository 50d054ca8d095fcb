package app.dispatch;

/**
 * A listener of the events the merged player lambdas hand on: an event (optionally with an index),
 * a result callback to dispatch, a callback to register, and a flush.
 */
public interface CallbackSource {

    void flush();

    void onEvent(Event event);

    /**
     * index travels with the event; onEvent is the same event without an index.
     */
    void onEventIndexed(Event event, int index);

    void dispatch(ResultCallback callback);

    /**
     * code is the result handed along with the callback; dispatch(ResultCallback) is the same call
     * without a code.
     */
    void dispatchResult(ResultCallback callback, int code);

    void register(Callback callback);

    /** An event handed to the source. */
    interface Event {
    }

    /** A callback the source dispatches a result to. */
    interface ResultCallback {
    }

    /** A callback registered with the source. */
    interface Callback {
    }
}
