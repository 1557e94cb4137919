/*
 * Each factory is made through its public constructor rather than a shared holder, and its get
 * returns a fresh VisibilityController on every call.
 */
package visibility;

import javax.inject.Provider;

/** Makes a new VisibilityController each time; the graph decides how often by wrapping it. */
public final class VisibilityControllerFactory implements Provider<VisibilityController> {
    public VisibilityControllerFactory(Provider p0, Provider p1) {
    }

    @Override
    public VisibilityController get() {
        return new VisibilityController();
    }
}
