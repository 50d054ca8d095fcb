package app.channel;

public interface ChannelIterable<E> {

    /**
     * Returns AbstractChannel.Itr rather than a bare ChannelIterator.
     */
    AbstractChannel.Itr iterator();
}
