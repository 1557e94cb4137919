/*
 * Checks the two cases that SwitchingProvider builds from its index: 0 gives a LoaderBinding and 1
 * gives a PatchHandler. Each case is built from the two supplier arguments given to the
 * constructor.
 */
package loading.providers;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import ja.PatchHandler;
import scope.PatchClient;
import scope.ScopeContext;
import org.junit.Test;

/** The injection providers give what their callers ask for. */
public class ProvidersTest {
    @Test
    public void bindingGetsAFreshRegistryAndPatchHandlerGetsScopeAndClient() {
        LoaderRegistryProvider registries = LoaderRegistryProvider.SingletonHolder.INSTANCE;
        ed.ValueProvider other = () -> "value";
        // Case 0 keeps the given ValueProvider as is.
        LoaderBinding binding = (LoaderBinding) new SwitchingProvider(registries, other, 0).get();
        assertSame(other, binding.provider);
        // Two gets give two different registries, so the registry is made anew on each get rather
        // than shared.
        assertNotSame(binding.registry, ((LoaderBinding) new SwitchingProvider(registries, other, 0).get()).registry);

        ScopeContext scope = new ScopeContext() {
            public String getLogId() { return "scope"; }
            public DataTag getDataTag() { return new DataTag("tag"); }
        };
        PatchClient client = new PatchClient() { };
        // For case 1 the two suppliers are read for the scope and the client, and the handler
        // keeps the same instances.
        PatchHandler handler = (PatchHandler) new SwitchingProvider(() -> scope, () -> client, 1).get();
        assertSame(scope, handler.scopeContext);
        assertSame(client, handler.patchClient);
    }
}
