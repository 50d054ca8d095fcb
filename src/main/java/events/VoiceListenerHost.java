package events;

/**
 * The app's merged copy of ExoPlayer's {@code ListenerSet.Event} under this package's name.
 */
public final class VoiceListenerHost {

    /**
     * No instances; the class only holds the nested interface.
     */
    private VoiceListenerHost() {
    }

    /** An event: invoked once for each listener. */
    public interface VoiceSelectListener {
        void invoke(Object listener);
    }
}
