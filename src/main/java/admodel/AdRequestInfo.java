/*
 * An immutable holder: the placement id is fixed at construction and is not checked.
 */
package admodel;

/** What a SCAR ad is requested for: its placement. */
public class AdRequestInfo {
    public final String placementId;

    public AdRequestInfo(String placementId) {
        this.placementId = placementId;
    }
}
