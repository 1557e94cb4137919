/*
 * A single shared instance logs each error's message at warning level. An argument that is not a
 * Throwable makes the cast throw ClassCastException.
 */
package app.cache;

import android.util.Log;

import functions.Action;

/** Takes the failures of a stream nothing else handled, and logs them. */
public final class ErrorSubscriber implements Action {
    public static final ErrorSubscriber INSTANCE = new ErrorSubscriber();

    @Override
    public void accept(Object error) {
        Log.w("FIAM.Headless", "Stream error: " + ((Throwable) error).getMessage());
    }
}
