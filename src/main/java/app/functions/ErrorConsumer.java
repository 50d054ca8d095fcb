package app.functions;

/**
 * Takes one value: an RxJava {@code Consumer} of any value, so it can be subscribed directly.
 */
public interface ErrorConsumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
