/*
 * Signals a successful SCAR load through a call that takes no arguments.
 */
package scarcommon;

/** Hears that a SCAR ad has loaded. */
public interface AdLoadCallback {
    void onAdLoaded();
}
