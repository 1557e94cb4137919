/*
 * Serves five bindings from one Provider, switching on the kind given at construction; kinds 1 and
 * 2 build a new object on every get.
 */
package config;

import hooks.HookRegistry;
import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 the module's event logger, 1 HookRegistry, 2 CustomViewAdapter, 3 an option, off, 4 an option, off. */
public final class ComponentProviders implements Provider {
    private final Object source;
    private final int kind;

    public ComponentProviders(ActivityModuleBase source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // The field is read at each get, so a logger set later is seen; an unset field
                // gives null.
                return ((ActivityModuleBase) source).eventLogger;
            case 1:
                return new HookRegistry();
            case 2:
                return new CustomViewAdapter();
            case 3:
                return Boolean.FALSE;
            // Kind 4 and any unknown int land here.
            default:
                return Boolean.FALSE;
        }
    }
}
