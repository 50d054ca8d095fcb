/*
 * Iterator over channel elements whose hasNext takes a continuation and is followed by next.
 */
package app.channel;

import kotlin.coroutines.Continuation;

public interface ChannelIterator<E> {

    Object hasNext(Continuation<? super Boolean> continuation);

    E next();

}
