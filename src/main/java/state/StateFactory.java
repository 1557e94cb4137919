/*
 * Provides a new object of the type kind selects on every get(). 0 gives a StatePresenter and
 * every other value gives a FocusHandler, so a kind of 5 also yields a FocusHandler.
 */
package state;

import focus.FocusHandler;
import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 StatePresenter, 1 FocusHandler. */
public final class StateFactory implements Provider {
    private final int kind;

    public StateFactory(Provider source, Provider second, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new StatePresenter();
            default:
                return new FocusHandler();
        }
    }
}
