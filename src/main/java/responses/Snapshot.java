/*
 * Exposes the campaign list it was given as an Iterable in list order. The list is stored by
 * reference and not copied, so later changes to it show through.
 */
package responses;

import java.util.List;

import campaigns.Campaign;

/** The campaigns of one fetch. */
public class Snapshot {
    private final List<Campaign> campaigns;

    public Snapshot(List<Campaign> campaigns) {
        this.campaigns = campaigns;
    }

    public Iterable<Campaign> campaigns() {
        return campaigns;
    }
}
