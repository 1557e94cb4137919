/*
 * Supplies TrackedBinder to the injection graph; all nine constructor providers are ignored, so
 * get() depends on nothing.
 */
package binding;

import javax.inject.Provider;

/** Makes a new TrackedBinder each time; the graph decides how often by wrapping it. */
public final class TrackedBinderFactory implements Provider<TrackedBinder> {
    public TrackedBinderFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8) {
    }

    @Override
    public TrackedBinder get() {
        return new TrackedBinder();
    }
}
