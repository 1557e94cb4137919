/*
 * Each get builds a new instance, so a binding that needs one shared object must wrap this
 * provider. Any kind other than 0 or 1 falls through to AsyncBinder, for example 7.
 */
package app.injection;

import binding.AsyncBinder;
import core.ViewCreator;
import focus.FocusController;
import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 FocusController, 1 ViewCreator, 2 AsyncBinder. */
public final class BinderProviderAdapter implements Provider {
    private final int kind;

    public BinderProviderAdapter(Provider source, Provider second, Provider third, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new FocusController();
            case 1:
                return new ViewCreator();
            default:
                return new AsyncBinder();
        }
    }
}
