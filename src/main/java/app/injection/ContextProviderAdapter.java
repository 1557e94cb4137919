/*
 * For kind 0, get defers to the first provider on every call, so whether the context is shared
 * depends on that provider. Kinds 1 and 2 build a new object each call, and any other kind also
 * gives a CacheStore. source is kept as an Object and cast back, so it must be a Provider.
 */
package app.injection;

import binding.CacheStore;
import errors.ErrorCollector;
import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 the themed context, 1 ErrorCollector, 2 CacheStore. */
public final class ContextProviderAdapter implements Provider {
    private final Object source;
    private final int kind;

    public ContextProviderAdapter(Provider source, Provider second, Provider third, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return ((Provider) source).get();
            case 1:
                return new ErrorCollector();
            default:
                return new CacheStore();
        }
    }
}
