/*
 * One Provider class stands behind five bindings: each instance keeps only its kind, and every
 * get() call builds a fresh object of the chosen type, while the source provider is dropped.
 */
package app.injection;

import binding.SimpleBinder;
import core.ActionDispatcher;
import downloads.Downloader;
import extensions.ExtensionRegistry;
import javax.inject.Provider;
import scheduling.Job;

/** One factory class for several bindings, chosen by kind: 0 Downloader, 1 Job, 2 ExtensionRegistry, 3 ActionDispatcher, 4 SimpleBinder. */
public final class ProviderAdapter implements Provider {
    private final int kind;

    public ProviderAdapter(Provider source, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new Downloader();
            case 1:
                return new Job();
            case 2:
                return new ExtensionRegistry();
            case 3:
                return new ActionDispatcher();
            // Kind 4 and every value outside 0 to 3, negative ones too, return a SimpleBinder.
            default:
                return new SimpleBinder();
        }
    }
}
