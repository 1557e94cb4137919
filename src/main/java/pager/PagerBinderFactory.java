/*
 * Provides a new PagerBinder on every get(), so two calls never return the same object.
 */
package pager;

import javax.inject.Provider;

/** Makes a new PagerBinder each time; the graph decides how often by wrapping it. */
public final class PagerBinderFactory implements Provider<PagerBinder> {
    public PagerBinderFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8) {
    }

    @Override
    public PagerBinder get() {
        return new PagerBinder();
    }
}
