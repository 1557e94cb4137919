/*
 * Carries the one setting that AdLoaderBase copies in its constructor, the handler for failed
 * loads.
 */
package scarbase;

import scarcommon.AdsErrorHandler;

/** What a SCAR ad loader is built with: the handler of load errors. */
public class AdLoaderConfig {
    public final AdsErrorHandler errorHandler;

    public AdLoaderConfig(AdsErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
}
