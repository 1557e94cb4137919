/*
 * Switches on the constructor's kind; every branch except 2 and 3 builds a new object per get, and
 * the default covers 4 and any unknown kind.
 */
package config;

import images.ImageSource;
import javax.inject.Provider;
import net.Network;

/** One factory class for several bindings, chosen by kind: 0 ImageSource, 1 the extensions, 2 an option, off, 3 an option, off, 4 Network. */
public final class SharedProviders implements Provider {
    private final int kind;

    public SharedProviders(Object source, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ImageSource();
            case 1:
                // A new, empty, mutable list on each call, so what one caller adds never reaches
                // another.
                return new java.util.ArrayList<extensions.Extension>();
            case 2:
                return Boolean.FALSE;
            case 3:
                return Boolean.FALSE;
            default:
                return new Network();
        }
    }
}
