/*
 * A single INSTANCE, created lazily by the nested holder class, hands out a new ViewIdGenerator on
 * every get.
 */
package core;

import javax.inject.Provider;

/** Makes a new ViewIdGenerator each time; one shared factory serves every graph. */
public final class ViewIdGeneratorFactory implements Provider<ViewIdGenerator> {
    public static final class InstanceHolder {
        public static final ViewIdGeneratorFactory INSTANCE = new ViewIdGeneratorFactory();
    }

    @Override
    public ViewIdGenerator get() {
        return new ViewIdGenerator();
    }
}
