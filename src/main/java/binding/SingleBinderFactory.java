/*
 * Switches on the kind fixed at construction to build a new object per get(); the source provider
 * is not kept.
 */
package binding;

import focus.FocusTracker;
import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 PlainBinder, 1 FocusTracker. */
public final class SingleBinderFactory implements Provider {
    private final int kind;

    public SingleBinderFactory(Provider source, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new PlainBinder();
            // Any kind but 0 gives a FocusTracker.
            default:
                return new FocusTracker();
        }
    }
}
