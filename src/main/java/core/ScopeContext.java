/*
 * An empty class, separate from the scope.ScopeContext that PatchHandler uses.
 */
package core;

public class ScopeContext {
}
