/*
 * Switches on the constructor's kind: 1 and 2 build a new StateStorage or StateConfig per call,
 * while 0, 3 and 4 return the shared Boolean.FALSE.
 */
package config;

import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 an option, off, 1 StateStorage, 2 StateConfig, 3 an option, off, 4 an option, off. */
public final class OptionProviders implements Provider {
    private final int kind;

    public OptionProviders(ActivityModuleBase source, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return new StateStorage();
            case 2:
                return new StateConfig();
            case 3:
                return Boolean.FALSE;
            // Any kind outside 0 to 4 also reaches this branch, so a bad kind yields FALSE.
            default:
                return Boolean.FALSE;
        }
    }
}
