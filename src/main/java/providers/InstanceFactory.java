/*
 * Wraps an existing object as a provider: get() returns exactly the reference that was passed in,
 * null included, on every call.
 */
package providers;

import javax.inject.Provider;

/** Always hands out the one instance it was given. */
public final class InstanceFactory<T> implements Provider<T> {
    private final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
