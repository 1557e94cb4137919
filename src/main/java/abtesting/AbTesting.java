/*
 * Holds the list of active experiments and replaces it wholesale on each set call. Any change is
 * refused while no analytics object was supplied.
 */
package abtesting;

import com.google.firebase.abt.AbtException;
import java.util.ArrayList;
import java.util.List;

/** A/B testing's record of the active experiments; it needs analytics to report them. */
public final class AbTesting {
    private final Object analytics;
    public final List<ExperimentInfo> activeExperiments = new ArrayList<>();

    public AbTesting(Object analytics) {
        this.analytics = analytics;
    }

    public void ensureAnalyticsAvailable() throws AbtException {
        if (analytics == null) throw new AbtException("The Analytics SDK is not available.");
    }

    /**
     * The analytics check runs first, so a failure leaves the old list untouched. The list is
     * cleared and refilled in place, so anyone holding activeExperiments sees the new contents.
     */
    public void setActiveExperiments(List<ExperimentInfo> experiments) throws AbtException {
        ensureAnalyticsAvailable();
        activeExperiments.clear();
        activeExperiments.addAll(experiments);
    }
}
