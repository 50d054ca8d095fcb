package app.channel;

public interface ChannelIterable<E> {

    /**
     * Returns FiveClickListener.Itr rather than a bare ChannelIterator.
     */
    FiveClickListener.Itr iterator();
}
