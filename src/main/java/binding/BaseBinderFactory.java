/*
 * Supplies BaseBinder to the injection graph; the five providers given to the constructor are
 * never stored, so get() uses none of them.
 */
package binding;

import javax.inject.Provider;

/** Makes a new BaseBinder each time; the graph decides how often by wrapping it. */
public final class BaseBinderFactory implements Provider<BaseBinder> {
    public BaseBinderFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4) {
    }

    @Override
    public BaseBinder get() {
        return new BaseBinder();
    }
}
