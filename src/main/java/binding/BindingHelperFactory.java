/*
 * Supplies BindingHelper to the injection graph; none of the six constructor providers is stored
 * or used.
 */
package binding;

import javax.inject.Provider;

/** Makes a new BindingHelper each time; the graph decides how often by wrapping it. */
public final class BindingHelperFactory implements Provider<BindingHelper> {
    public BindingHelperFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5) {
    }

    @Override
    public BindingHelper get() {
        return new BindingHelper();
    }
}
