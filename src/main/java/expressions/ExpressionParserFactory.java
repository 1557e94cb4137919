/*
 * One lazily created INSTANCE, built the first time InstanceHolder is touched, returns a new
 * ExpressionParser on every get and never a cached one.
 */
package expressions;

import javax.inject.Provider;

/** Makes a new ExpressionParser each time; one shared factory serves every graph. */
public final class ExpressionParserFactory implements Provider<ExpressionParser> {
    public static final class InstanceHolder {
        public static final ExpressionParserFactory INSTANCE = new ExpressionParserFactory();
    }

    @Override
    public ExpressionParser get() {
        return new ExpressionParser();
    }
}
