/*
 * get never caches: every call yields a new ViewRegistry, while the factory itself is one lazily
 * built INSTANCE.
 */
package core;

import javax.inject.Provider;

/** Makes a new ViewRegistry each time; one shared factory serves every graph. */
public final class ViewRegistryFactory implements Provider<ViewRegistry> {
    public static final class InstanceHolder {
        public static final ViewRegistryFactory INSTANCE = new ViewRegistryFactory();
    }

    @Override
    public ViewRegistry get() {
        return new ViewRegistry();
    }
}
