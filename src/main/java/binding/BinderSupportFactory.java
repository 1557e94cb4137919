/*
 * One Provider class serves three bindings: the kind fixed at construction decides which new
 * object each get() returns, and the three providers are not kept.
 */
package binding;

import javax.inject.Provider;
import tracking.TrackingSession;
import widgets.WidgetController;

/** One factory class for several bindings, chosen by kind: 0 LoadingBinder, 1 WidgetController, 2 TrackingSession. */
public final class BinderSupportFactory implements Provider {
    private final int kind;

    public BinderSupportFactory(Provider source, Provider second, Provider third, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new LoadingBinder();
            case 1:
                return new WidgetController();
            // Kind 2 and any other value besides 0 and 1 give a TrackingSession.
            default:
                return new TrackingSession();
        }
    }
}
