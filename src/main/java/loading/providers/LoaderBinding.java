/*
 * Pairs a LoaderRegistry with a ValueProvider; both references are final and set only by the
 * constructor.
 */
package loading.providers;

import ed.ValueProvider;

/** A loader registry bound to the provider of what its loaders need. */
public final class LoaderBinding {
    public final LoaderRegistry registry;
    public final ValueProvider provider;

    public LoaderBinding(LoaderRegistry registry, ValueProvider provider) {
        this.registry = registry;
        this.provider = provider;
    }
}
