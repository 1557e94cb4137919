package app.validation;

/** An action of a layout, named in logs by its log id. */
public class ActionData {
    public final String logId;

    public ActionData(String logId) {
        this.logId = logId;
    }
}
