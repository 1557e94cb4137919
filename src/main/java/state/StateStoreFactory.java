/*
 * Provides a new StateStore on every get(). The shared factory lives in InstanceHolder and is
 * created the first time that holder class is used.
 */
package state;

import javax.inject.Provider;

/** Makes a new StateStore each time; one shared factory serves every graph. */
public final class StateStoreFactory implements Provider<StateStore> {
    public static final class InstanceHolder {
        public static final StateStoreFactory INSTANCE = new StateStoreFactory();
    }

    @Override
    public StateStore get() {
        return new StateStore();
    }
}
