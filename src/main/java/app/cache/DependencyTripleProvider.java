/*
 * Builds a new DependencyTriple on every get() from one value of each of three injected providers.
 */
package app.cache;

/**
 * Creates a {@link DependencyTriple} out of three providers.
 */
public final class DependencyTripleProvider implements javax.inject.Provider{
    public final javax.inject.Provider<reactive.Provider> firstProvider;
    public final javax.inject.Provider<reactive.Provider> secondProvider;
    public final javax.inject.Provider<reactive.Provider> thirdProvider;


    public DependencyTripleProvider(javax.inject.Provider<reactive.Provider> fiamProtoClientProvider,
                             javax.inject.Provider<reactive.Provider> testFiamProtoClientProvider,
                             javax.inject.Provider<reactive.Provider> appForegroundProtoClientProvider) {
        this.firstProvider = fiamProtoClientProvider;
        this.secondProvider = testFiamProtoClientProvider;
        this.thirdProvider = appForegroundProtoClientProvider;
    }

    @Override
    public Object get() {
        // All three providers are called, in this order, even though the triple keeps only the
        // first and third values.
        reactive.Provider first = firstProvider.get();
        reactive.Provider second = secondProvider.get();
        reactive.Provider third = thirdProvider.get();
        // The third value is stored in the triple's field named second, and the second value is
        // dropped.
        return new DependencyTriple(first,second,third);
    }
}
