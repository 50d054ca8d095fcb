/*
 * Joins the offer and iteration contracts into one type and adds no members.
 */
package app.channel;

public interface ReceiveChannel<E> extends Offer<E>, ChannelIterable<E> {
}
