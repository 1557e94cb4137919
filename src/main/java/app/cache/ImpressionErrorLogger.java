/*
 * Three shared logging actions that turn a throwable into a warning under the FIAM.Headless tag;
 * kind 0 and kind 1 differ only in the words Impressions and Impression, and every other kind
 * reports a service fetch error.
 */
package app.cache;

import android.util.Log;

import functions.Action;

/**
 * Debug logging for impression store read failures and service fetch failures
 */
public final class ImpressionErrorLogger implements Action {

    public static final ImpressionErrorLogger IMPRESSIONS_READ_ERROR = new ImpressionErrorLogger(0);
    public static final ImpressionErrorLogger IMPRESSION_READ_ERROR = new ImpressionErrorLogger(1);
    public static final ImpressionErrorLogger SERVICE_FETCH_ERROR = new ImpressionErrorLogger(2);

    public final int kind;

    public ImpressionErrorLogger(int kind){
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        switch(this.kind){
            // Each branch casts o to Throwable, so any other argument throws; a null message is
            // logged as the text null.
            case 0:
                Log.w(
                        "FIAM.Headless",
                        "Impressions store read fail: " + ((Throwable) o).getMessage());
                return;
            case 1:
                Log.w(
                        "FIAM.Headless",
                        "Impression store read fail: " + ((Throwable) o).getMessage());
                return;
            default:
                Log.w(
                        "FIAM.Headless",
                        "Service fetch error: " + ((Throwable) o).getMessage());
                return;
        }

    }
}
