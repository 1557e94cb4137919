/*
 * Lets one Provider class serve two bindings: get() switches on the kind given at construction and
 * builds a new object each call, ignoring the three providers.
 */
package app.injection;

import core.ViewPreparer;
import javax.inject.Provider;
import reporting.ReportSender;

/** One factory class for several bindings, chosen by kind: 0 ReportSender, 1 ViewPreparer. */
public final class PreparerProviderAdapter implements Provider {
    private final int kind;

    public PreparerProviderAdapter(Provider source, Provider second, Provider third, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ReportSender();
            // Any kind except 0 builds a ViewPreparer.
            default:
                return new ViewPreparer();
        }
    }
}
