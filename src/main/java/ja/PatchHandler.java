/*
 * Holds two final collaborators, a scope.ScopeContext and a PatchClient, both fixed at
 * construction.
 */
package ja;

import scope.PatchClient;
import scope.ScopeContext;

/** Applies patches fetched by its client to its scope. */
public final class PatchHandler {
    /**
     * The scope package's ScopeContext, not the empty core.ScopeContext.
     */
    public final ScopeContext scopeContext;
    public final PatchClient patchClient;

    public PatchHandler(ScopeContext scopeContext, PatchClient patchClient) {
        this.scopeContext = scopeContext;
        this.patchClient = patchClient;
    }
}
