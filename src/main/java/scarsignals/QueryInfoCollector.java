/*
 * Records query info per placement by writing into the store it was given. Collecting again for
 * the same placement replaces the earlier entry.
 */
package scarsignals;

import com.google.android.gms.ads.query.QueryInfo;

import scarstorage.QueryInfoStore;

/** Keeps the query info collected for each placement in its store. */
public class QueryInfoCollector {
    public final QueryInfoStore store;

    public QueryInfoCollector(QueryInfoStore store) {
        this.store = store;
    }

    public void collect(String placementId, QueryInfo queryInfo) {
        store.put(placementId, queryInfo);
    }
}
