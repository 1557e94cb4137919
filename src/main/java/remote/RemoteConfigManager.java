/*
 * Groups what an activate step needs: two ConfigCache instances, one for fetched configs and one
 * for active configs, plus the executor that continuations run on.
 */
package remote;

import java.util.concurrent.Executor;

import j6.ConfigCache;

/** Remote Config as its activate step sees it: the fetched configs, the active ones and its executor. */
public class RemoteConfigManager {
    public final ConfigCache fetcher;
    public final ConfigCache cache;
    public final Executor executor;

    public RemoteConfigManager(ConfigCache fetcher, ConfigCache cache, Executor executor) {
        this.fetcher = fetcher;
        this.cache = cache;
        this.executor = executor;
    }
}
