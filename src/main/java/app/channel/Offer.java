/*
 * Contract for trying to hand an element over, with an Object outcome.
 */
package app.channel;

public interface Offer<E> {
    Object tryOffer(E e);
}
