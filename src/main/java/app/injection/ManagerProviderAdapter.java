/*
 * Serves two injection bindings with one Provider class: the kind fixed at construction chooses
 * what each get() builds, and the three providers are not kept.
 */
package app.injection;

import binding.ExpressionBinder;
import javax.inject.Provider;
import scheduling.JobManager;

/** One factory class for several bindings, chosen by kind: 0 JobManager, 1 ExpressionBinder. */
public final class ManagerProviderAdapter implements Provider {
    private final int kind;

    public ManagerProviderAdapter(Provider source, Provider second, Provider third, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new JobManager();
            // Every kind other than 0, including out-of-range values, builds an ExpressionBinder.
            default:
                return new ExpressionBinder();
        }
    }
}
