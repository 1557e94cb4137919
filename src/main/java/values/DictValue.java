package values;

/** db.DictValue under this package's name. */
public interface DictValue<T> extends db.DictValue<T> {
}
