/*
 * Supplies InputBinder to the injection graph; the six constructor providers are accepted only to
 * be discarded.
 */
package binding;

import javax.inject.Provider;

/** Makes a new InputBinder each time; the graph decides how often by wrapping it. */
public final class InputBinderFactory implements Provider<InputBinder> {
    public InputBinderFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5) {
    }

    @Override
    public InputBinder get() {
        return new InputBinder();
    }
}
