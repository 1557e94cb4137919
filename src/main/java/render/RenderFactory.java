/*
 * Provides a new object of the type kind selects on every get(). Any kind other than 0, 1 or 2
 * yields an ImageBinder, so 3 and any out-of-range value such as 7 behave alike.
 */
package render;

import binding.ImageBinder;
import binding.StateBinder;
import core.StateController;
import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 ViewRenderer, 1 StateController, 2 StateBinder, 3 ImageBinder. */
public final class RenderFactory implements Provider {
    private final int kind;

    public RenderFactory(Provider source, Provider second, Provider third, Provider fourth, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // For example, kind 1 gives a new StateController on each call and never a shared one.
        switch (kind) {
            case 0:
                return new ViewRenderer();
            case 1:
                return new StateController();
            case 2:
                return new StateBinder();
            default:
                return new ImageBinder();
        }
    }
}
