package voice;

/**
 * The app's merged copy of the event types of ExoPlayer's {@code ListenerSet}: an event handed to
 * each listener, and the step run once all listeners of one iteration have seen their events.
 */
public final class VoiceListenerHost {

    private VoiceListenerHost() {
    }

    /** An event: invoked once for each listener. */
    public interface VoiceSelectListener {
        /**
         * listener is passed as Object, and each implementation treats it as the listener type it
         * serves.
         */
        void invoke(Object listener);
    }

    /** Run for each listener after an iteration, with the flags of the events it saw. */
    public interface ClickHandler {
        /**
         * flags holds the ids of every event this listener was sent during that iteration.
         */
        void handle(Object listener, MusicItemHandler flags);
    }
}
