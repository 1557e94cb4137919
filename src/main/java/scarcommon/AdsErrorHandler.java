/*
 * Receives a failed SCAR load as its placement id plus the load error's code and message.
 */
package scarcommon;

/** Hears the errors of SCAR loads. */
public interface AdsErrorHandler {
    void handleError(String placementId, int code, String message);
}
