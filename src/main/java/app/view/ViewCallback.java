package app.view;

/**
 * Takes one value: an RxJava {@code Consumer} of any value, so it can be subscribed directly.
 */
public interface ViewCallback extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
