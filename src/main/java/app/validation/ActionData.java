/*
 * Holds one final, possibly null log id; INSTANCE is a shared action whose log id is null.
 */
package app.validation;

/** An action of a layout, named in logs by its log id. */
public class ActionData {
    public static final ActionData INSTANCE = new ActionData(null);

    public final String logId;

    public ActionData(String logId) {
        this.logId = logId;
    }
}
