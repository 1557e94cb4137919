/*
 * Serves two bindings from one Provider class, switching on the kind given at construction; the
 * four providers are dropped.
 */
package binding;

import containers.ListBinder;
import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 CustomBinder, 1 ListBinder. */
public final class ContainerSupportFactory implements Provider {
    private final int kind;

    public ContainerSupportFactory(Provider source, Provider second, Provider third, Provider fourth, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new CustomBinder();
            // Every kind other than 0 gives a ListBinder.
            default:
                return new ListBinder();
        }
    }
}
