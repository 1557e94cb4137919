/*
 * get calls Executor's no-argument constructor, so the result does not depend on any of the four
 * providers and is never null.
 */
package app.injection;

import javax.inject.Provider;
import net.Executor;

/** Makes a new Executor each time; the graph decides how often by wrapping it. */
public final class ExecutorProviderAdapter implements Provider<Executor> {
    public ExecutorProviderAdapter(Provider p0, Provider p1, Provider p2, Provider p3) {
    }

    @Override
    public Executor get() {
        return new Executor();
    }
}
