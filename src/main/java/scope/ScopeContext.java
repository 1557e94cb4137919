package scope;

/** The view a layout's data is shown in: its log id and the tag of that data. */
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
