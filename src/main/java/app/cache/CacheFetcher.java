/*
 * Keeps the InAppMessagingContext passed in and has no methods of its own.
 */
package app.cache;

/** Fetches campaigns through the messaging context's cache. */
public class CacheFetcher {
    public final InAppMessagingContext context;

    public CacheFetcher(InAppMessagingContext context) {
        this.context = context;
    }
}
