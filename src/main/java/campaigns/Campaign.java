/*
 * Holds a campaign's test flag and triggers; the list passed in is stored and returned by
 * triggers() without copying, so later changes to it show through.
 */
package campaigns;

import java.util.List;

import triggers.Trigger;

/** An in-app messaging campaign: a test one or not, and what triggers it. */
public class Campaign {
    private final boolean test;
    private final List<Trigger> triggers;

    public Campaign(boolean test, List<Trigger> triggers) {
        this.test = test;
        this.triggers = triggers;
    }

    public boolean isTest() {
        return test;
    }

    public Iterable<Trigger> triggers() {
        return triggers;
    }
}
