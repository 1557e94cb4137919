/*
 * Two shared logging actions picked by kind: kind 0 notes that a snapshot came from the cache
 * without reading it, and any other kind logs a warning with the throwable's message.
 */
package app.cache;

import android.util.Log;

import functions.Action;

/** Debug logging for cache reads and cache write failures */
public final class CacheResultLogger implements Action {

    public static final CacheResultLogger FETCH_SUCCESS = new CacheResultLogger(0);
    public static final CacheResultLogger CACHE_WRITE_ERROR = new CacheResultLogger(1);

    public final int kind;

    public CacheResultLogger(int kind){
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        switch(this.kind){
            case 0:
                responses.Snapshot snapshot=(responses.Snapshot) o;
                util.JsonExceptions.info("Fetched from cache");
                return;

            default:
                // Any kind besides 0 expects a Throwable; a null message appears as the text null.
                Log.w("FIAM.Headless", "Cache write error: " + ((Throwable) o).getMessage());
                return;
        }
    }
}
