/*
 * Picks what get returns by the kind fixed at construction; kinds 0 to 2 build a new instance per
 * call, so no two calls share one.
 */
package config;

import images.ImageSource;
import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 ViewPool, 1 ErrorReporter, 2 ImageSource, 3 an option, off, 4 an option, off. */
public final class FeatureProviders implements Provider {
    private final int kind;

    public FeatureProviders(ActivityModuleBase source, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ViewPool();
            case 1:
                return new ErrorReporter();
            case 2:
                return new ImageSource();
            case 3:
                return Boolean.FALSE;
            // Also catches any kind outside 0 to 4, negatives included, and returns FALSE instead
            // of throwing.
            default:
                return Boolean.FALSE;
        }
    }
}
