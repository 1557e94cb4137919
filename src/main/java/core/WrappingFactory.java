/*
 * Chooses by kind: 0 gives a FlagController, 1 a StyleApplier, and any other value, not only 2, a
 * Store; each get builds a new one.
 */
package core;

import binding.StyleApplier;
import data.Store;
import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 FlagController, 1 StyleApplier, 2 Store. */
public final class WrappingFactory implements Provider {
    private final int kind;

    public WrappingFactory(Object source, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new FlagController();
            case 1:
                return new StyleApplier();
            default:
                return new Store();
        }
    }
}
