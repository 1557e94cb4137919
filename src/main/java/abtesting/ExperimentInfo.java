/*
 * Converts experiments between a typed object and a map of strings, with times held as decimal
 * millisecond counts. fromMap checks the required keys first and then parses the three numbers.
 * toMap writes them back in the same form, so a map from toMap is accepted again by fromMap. The
 * trigger event is the one field not checked, so it may be absent or null.
 */
package abtesting;

import com.google.firebase.abt.AbtException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** An experiment in A/B testing, also as a map of strings by KEYS (the trigger event may be left out). */
public final class ExperimentInfo {
    /**
     * These are the keys validate requires. triggerEvent is not among them, so fromMap accepts a
     * map without it and gives a null trigger event.
     */
    public static final String[] KEYS = {"experimentId", "experimentStartTime", "timeToLiveMillis",
        "triggerTimeoutMillis", "variantId"};

    public final String experimentId;
    public final String variantId;
    public final String triggerEvent;
    public final Date experimentStartTime;
    public final long triggerTimeoutMillis;
    public final long timeToLiveMillis;

    public ExperimentInfo(String experimentId, String variantId, String triggerEvent, Date experimentStartTime,
                          long triggerTimeoutMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.experimentStartTime = experimentStartTime;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    /**
     * Stops at the first missing key, in KEYS order. A key that is present with a null value
     * passes here and is only caught when fromMap parses it.
     */
    public static void validate(Map<String, String> map) throws AbtException {
        for (String key : KEYS) {
            if (!map.containsKey(key)) throw new AbtException("The experiment lacks " + key);
        }
    }

    public static ExperimentInfo fromMap(Map<String, String> map) throws AbtException {
        validate(map);
        try {
            return new ExperimentInfo(map.get("experimentId"), map.get("variantId"), map.get("triggerEvent"),
                new Date(Long.parseLong(map.get("experimentStartTime"))),
                Long.parseLong(map.get("triggerTimeoutMillis")), Long.parseLong(map.get("timeToLiveMillis")));
        } catch (NumberFormatException e) {
            // Reached both for text such as "12a" and for a null value, since Long.parseLong
            // rejects either with NumberFormatException. The message does not say which of the
            // three times failed.
            throw new AbtException("The experiment has a time that is not a number");
        }
    }

    /**
     * Builds a new mutable HashMap on each call. A null triggerEvent is stored as a null value
     * under its key, so containsKey still reports it.
     */
    public Map<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("experimentId", experimentId);
        map.put("variantId", variantId);
        map.put("triggerEvent", triggerEvent);
        // The start time is stored as epoch milliseconds, the same form fromMap reads back through
        // new Date(long).
        map.put("experimentStartTime", Long.toString(experimentStartTime.getTime()));
        map.put("triggerTimeoutMillis", Long.toString(triggerTimeoutMillis));
        map.put("timeToLiveMillis", Long.toString(timeToLiveMillis));
        return map;
    }
}
