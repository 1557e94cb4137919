/*
 * A single-method callback, so a lambda can implement it.
 */
package admodel;

/** Hears that a SCAR ad has loaded. */
public interface AdLoadCallback {
    void onAdLoaded();
}
