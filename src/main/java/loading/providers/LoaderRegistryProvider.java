/*
 * Each get() builds a new LoaderRegistry; the nested holder lazily creates one shared provider
 * instance.
 */
package loading.providers;

import ed.ValueProvider;

public final class LoaderRegistryProvider implements ValueProvider {

    public static final class SingletonHolder {

        public static final LoaderRegistryProvider INSTANCE = new LoaderRegistryProvider();
    }

    @Override
    public Object get() {
        return new LoaderRegistry();
    }
}
