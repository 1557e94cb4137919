/*
 * Memoizes a provider with double-checked locking. The volatile read lets later calls return
 * without taking a lock, and the re-check inside synchronized makes sure the provider runs at most
 * once, even when calls race.
 */
package providers;

import javax.inject.Provider;

/** Scopes a provider: the first get() asks it, every later one returns that same object. */
public final class DoubleCheck<T> implements Provider<T> {
    /**
     * This unique sentinel marks a value not yet created, which keeps it apart from a null result,
     * so a null from the provider is cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    private Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    // Dropping the provider once it has been used lets it and anything it holds be
                    // garbage-collected.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
