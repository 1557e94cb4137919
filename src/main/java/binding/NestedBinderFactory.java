/*
 * Supplies NestedBinder to the injection graph; its five constructor providers are neither stored
 * nor consulted.
 */
package binding;

import javax.inject.Provider;

/** Makes a new NestedBinder each time; the graph decides how often by wrapping it. */
public final class NestedBinderFactory implements Provider<NestedBinder> {
    public NestedBinderFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4) {
    }

    @Override
    public NestedBinder get() {
        return new NestedBinder();
    }
}
