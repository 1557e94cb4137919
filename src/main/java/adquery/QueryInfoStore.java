/*
 * A HashMap behind synchronized get and put, so writes from one thread are visible to later reads
 * from another. capacity only sets the initial size, not a limit, and get returns null for an
 * unknown placement.
 */
package adquery;

import java.util.HashMap;
import java.util.Map;

/** Query info kept per placement. */
public class QueryInfoStore {
    private final Map<String, Object> entries;

    public QueryInfoStore(int capacity) {
        entries = new HashMap<>(capacity);
    }

    public synchronized Object get(String placementId) {
        return entries.get(placementId);
    }

    public synchronized void put(String placementId, Object queryInfo) {
        entries.put(placementId, queryInfo);
    }
}
