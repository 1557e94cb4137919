/*
 * Kind 0 makes a new cached thread pool on each get; every other kind creates RenderScript.
 */
package config;

import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 a new executor, 1 RenderScript for the context. */
public final class ServiceProviders implements Provider {
    private final Object source;
    private final int kind;

    public ServiceProviders(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return java.util.concurrent.Executors.newCachedThreadPool();
            default:
                // source must be a Provider that yields an android Context, or this cast throws
                // when get runs, not at construction.
                return android.renderscript.RenderScript.create((android.content.Context) ((Provider) source).get());
        }
    }
}
