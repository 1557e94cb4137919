/*
 * Supplies ContainerBinder to the injection graph, building a new one per get(); the six
 * constructor providers are ignored.
 */
package binding;

import javax.inject.Provider;

/** Makes a new ContainerBinder each time; the graph decides how often by wrapping it. */
public final class ContainerBinderFactory implements Provider<ContainerBinder> {
    public ContainerBinderFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5) {
    }

    @Override
    public ContainerBinder get() {
        return new ContainerBinder();
    }
}
