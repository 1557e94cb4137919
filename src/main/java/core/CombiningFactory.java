/*
 * Chooses by kind: 0 builds a BackgroundLoader and 1 an ImageResolver, while every other value,
 * not only 2, builds a StateManager, each new per call.
 */
package core;

import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 BackgroundLoader, 1 ImageResolver, 2 StateManager. */
public final class CombiningFactory implements Provider {
    private final int kind;

    public CombiningFactory(Provider source, Provider second, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new BackgroundLoader();
            case 1:
                return new ImageResolver();
            default:
                return new StateManager();
        }
    }
}
