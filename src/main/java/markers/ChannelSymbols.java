package markers;

import kotlinx.coroutines.internal.Symbol;

/**
 * The marker symbols of kotlinx.coroutines' AbstractChannel (internal there, gone from the served 1.7 line),
 * which app.channel.ConflatedChannel compares buffer slots and results against.
 */
public final class ChannelSymbols {
    /** An empty buffer slot. */
    public static final Symbol EMPTY = new Symbol("EMPTY");
    /** An offer that was buffered or handed over. */
    public static final Symbol OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");
    /** A poll that found nothing. */
    public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");

    /**
     * No instances. Slots and results are compared against these exact Symbol instances.
     */
    private ChannelSymbols() {
    }
}
