/*
 * Writes query info into the shared store by placement. A second cache call for the same placement
 * replaces the earlier entry.
 */
package adcache;

import com.google.android.gms.ads.query.QueryInfo;

import adquery.QueryInfoStore;

/** Keeps the query info collected for each placement in its store. */
public class AdCacheHolder {
    public final QueryInfoStore store;

    public AdCacheHolder(QueryInfoStore store) {
        this.store = store;
    }

    public void cache(String placementId, QueryInfo queryInfo) {
        store.put(placementId, queryInfo);
    }
}
