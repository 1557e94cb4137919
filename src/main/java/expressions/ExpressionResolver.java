/*
 * An empty class; DualFactory kind 0 builds a new one on each get.
 */
package expressions;

public class ExpressionResolver {
}
