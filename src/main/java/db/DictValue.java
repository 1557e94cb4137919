package db;

/** A value read from a template field. */
public interface DictValue<T> {
}
