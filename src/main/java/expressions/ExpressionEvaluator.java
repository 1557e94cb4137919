/*
 * An empty class with no fields and no declared methods.
 */
package expressions;

public class ExpressionEvaluator {
}
