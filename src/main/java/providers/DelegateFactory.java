/*
 * get() forwards to delegate once it has been assigned and throws IllegalStateException before
 * that, so delegate must be set before anyone first calls get().
 */
package providers;

import javax.inject.Provider;

/** Stands in for a provider that is set later (delegate), so two bindings can need each other. */
public final class DelegateFactory<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
