package scope;

/** The scope (view) a load or a patch works for. */
public interface ScopeContext {
}
