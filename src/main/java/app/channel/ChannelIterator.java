package app.channel;

import continuation.RebootListener;

/**
 * hasNext takes a continuation and returns Object, so its answer may come later.
 */
public interface ChannelIterator<E> {

    Object hasNext(RebootListener<? super Boolean> continuation);

    E next();

}
