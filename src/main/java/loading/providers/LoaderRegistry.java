package loading.providers;

/** The loaders known to a scope. */
public final class LoaderRegistry {
}
