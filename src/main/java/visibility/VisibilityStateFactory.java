/*
 * Like TrackerFactory, InstanceHolder creates INSTANCE only when that nested class is first
 * initialized, and get never returns the same VisibilityState twice.
 */
package visibility;

import javax.inject.Provider;

/** Makes a new VisibilityState each time; one shared factory serves every graph. */
public final class VisibilityStateFactory implements Provider<VisibilityState> {
    public static final class InstanceHolder {
        public static final VisibilityStateFactory INSTANCE = new VisibilityStateFactory();
    }

    @Override
    public VisibilityState get() {
        return new VisibilityState();
    }
}
