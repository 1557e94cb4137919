/*
 * Builds one of two objects from two injected providers, chosen by kind. Kind 0 wraps a
 * LoaderRegistry from the first provider together with the second provider in a LoaderBinding; any
 * other kind builds a PatchHandler from a ScopeContext and a PatchClient.
 */
package loading.providers;

import ed.ValueProvider;

import ja.PatchHandler;

import scope.PatchClient;
import scope.ScopeContext;

public final class SwitchingProvider implements ValueProvider {

    // Selects which object get() builds.
    public final int kind;

	public SwitchingProvider(ValueProvider first, ValueProvider second, int kind) {
		this.kind = kind;
		this.firstProvider = first;
		this.secondProvider = second;
	}

    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                LoaderRegistry registry = (LoaderRegistry) this.firstProvider.get();
                // Passes the provider itself rather than its value, so secondProvider.get() is not
                // called here.
                return new LoaderBinding(registry, this.secondProvider);
            default:
                ScopeContext scopeContext = (ScopeContext) this.firstProvider.get();
                PatchClient patchClient = (PatchClient) this.secondProvider.get();
                return new PatchHandler(scopeContext, patchClient);
        }
    }
}
