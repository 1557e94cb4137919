/*
 * Chooses by kind: 0 to 2 give an ExpressionResolver, ViewBuilder or ViewFinder, and any other
 * value, not only 3, gives a FocusRestorer; each get builds a new object.
 */
package expressions;

import core.ViewBuilder;
import core.ViewFinder;
import focus.FocusRestorer;
import javax.inject.Provider;

/** One factory class for several bindings, chosen by kind: 0 ExpressionResolver, 1 ViewBuilder, 2 ViewFinder, 3 FocusRestorer. */
public final class DualFactory implements Provider {
    private final int kind;

    public DualFactory(Provider source, Provider second, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ExpressionResolver();
            case 1:
                return new ViewBuilder();
            case 2:
                return new ViewFinder();
            // Negative or out-of-range kinds also land here instead of failing.
            default:
                return new FocusRestorer();
        }
    }
}
