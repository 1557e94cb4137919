/*
 * Returns by kind: 0 and 1 build a new ResourceLoader or ActionHandler on each call, while 2, 3
 * and any other value give Boolean.FALSE.
 */
package config;

import actions.ActionHandler;
import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 ResourceLoader, 1 ActionHandler, 2 an option, off, 3 an option, off. */
public final class SettingProviders implements Provider {
    private final int kind;

    public SettingProviders(ActivityModuleBase source, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ResourceLoader();
            case 1:
                return new ActionHandler();
            case 2:
                return Boolean.FALSE;
            // Any kind above 3 or below 0 also lands here.
            default:
                return Boolean.FALSE;
        }
    }
}
