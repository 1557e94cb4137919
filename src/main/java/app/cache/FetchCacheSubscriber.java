/*
 * For each snapshot, builds a chain that writes it through the context's headless service, maps
 * the result twice and hands write errors to CACHE_WRITE_ERROR, then subscribes the chain with the
 * shared error subscriber.
 */
package app.cache;

import functions.Action;

/**
 * Passes each received snapshot to the headless service and subscribes to the result.
 */
public final class FetchCacheSubscriber implements Action {

    public final CacheFetcher fetcher;

    public FetchCacheSubscriber(CacheFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void accept(Object o) {
        responses.Snapshot snapshot=(responses.Snapshot) o;
        InAppMessagingContext cache = fetcher.context;
        reactive.Stream stream = cache.headlessService.write(snapshot).map(new com.applovin.exoplayer2.a.x_2(cache, snapshot, 10))
                .map(CacheOps.VARIANT_0)
                .recover(CacheResultLogger.CACHE_WRITE_ERROR);
        ErrorSubscriber sink = ErrorSubscriber.INSTANCE;
        // Each call builds and subscribes its own chain, so every snapshot gets its own write.
        new observers.CompletionObserver(stream, sink).subscribe();
    }
}
