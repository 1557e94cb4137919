/*
 * An empty class; ExpressionParserFactory.get creates a new one on each call.
 */
package expressions;

public class ExpressionParser {
}
