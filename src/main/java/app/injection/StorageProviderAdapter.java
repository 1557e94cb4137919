/*
 * Builds either a Storage or an ExpressionEvaluator on each get(), as the kind fixed at
 * construction says; both providers are discarded.
 */
package app.injection;

import expressions.ExpressionEvaluator;
import javax.inject.Provider;
import storage.Storage;

/** One factory class for several bindings, chosen by kind: 0 Storage, 1 ExpressionEvaluator. */
public final class StorageProviderAdapter implements Provider {
    private final int kind;

    public StorageProviderAdapter(Provider source, Provider other, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new Storage();
            // Kinds other than 0 all fall through to ExpressionEvaluator.
            default:
                return new ExpressionEvaluator();
        }
    }
}
