/*
 * Bundles three strings that are fixed at construction and read directly by whoever holds the
 * context. None of them is checked for null.
 */
package scope;

/** Where an action runs: the scope's log id, its data tag and the action's log id. */
public final class ActionContext {
    public final String scopeLogId;
    public final String dataTag;
    public final String actionLogId;

    public ActionContext(String scopeLogId, String dataTag, String actionLogId) {
        this.scopeLogId = scopeLogId;
        this.dataTag = dataTag;
        this.actionLogId = actionLogId;
    }
}
