/*
 * Each get returns a new Object that equals only itself under the default equals, so every key is
 * unique by identity.
 */
package core;

import javax.inject.Provider;

/** Hands out a fresh state key each time: the key a state is stored under. */
public final class StateKeyProvider implements Provider<Object> {
    public static final class InstanceHolder {
        public static final StateKeyProvider INSTANCE = new StateKeyProvider();
    }

    @Override
    public Object get() {
        return new Object();
    }
}
