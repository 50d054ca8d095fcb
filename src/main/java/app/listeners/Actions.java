package app.listeners;

/**
 * The app's merged copy of ExoPlayer's {@code ListenerSet.Event} under this package's name.
 */
public final class Actions {

    private Actions() {
    }

    /** An event: invoked once for each listener. */
    public interface Action {
        /**
         * listener arrives as Object; implementations cast it to the listener type they expect.
         */
        void invoke(Object listener);
    }
}
