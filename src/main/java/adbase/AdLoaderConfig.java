/*
 * Carries only the error listener, which AdLoaderBase copies into its own final field when it is
 * built.
 */
package adbase;

import scarcommon.AdsErrorHandler;

/** What a SCAR ad loader is built with: the listener of load errors. */
public class AdLoaderConfig {
    public final AdsErrorHandler adsListener;

    public AdLoaderConfig(AdsErrorHandler adsListener) {
        this.adsListener = adsListener;
    }
}
