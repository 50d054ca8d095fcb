package app.events;

/**
 * The app's merged copy of ExoPlayer's {@code ListenerSet.Event} under this package's name.
 */
public final class ListenerRegistry {

    private ListenerRegistry() {
    }

    /** An event: invoked once for each listener. */
    public interface VoiceSelectListener {
        /**
         * Called once for each listener, with that listener as an untyped Object.
         */
        void invoke(Object listener);
    }
}
