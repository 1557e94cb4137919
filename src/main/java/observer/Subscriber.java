package observer;

/**
 * Receives a subscription, pushed elements and a completion or error signal.
 *
 * @param <T> the type of element signaled.
 */
public interface Subscriber<T> {
    void onSubscribe(Subscription d);

    /**
     * Completion and error are the two end signals the type comment names.
     */
    void onComplete();

    void onError(Throwable e);

    void onNext(T t);
}
