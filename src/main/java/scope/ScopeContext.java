/*
 * Contract for reading a scope's log id and data tag; DataTag wraps the tag's id string in its own
 * final type.
 */
package scope;

/** The view (scope) a layout's data is shown in, and a load or a patch works for: its log id and the tag of that data. */
public interface ScopeContext {
    String getLogId();

    DataTag getDataTag();

    final class DataTag {
        public final String id;

        public DataTag(String id) {
            this.id = id;
        }
    }
}
