package db;

/** expression.Extractor under this package's name. */
public interface Extractor<T> extends expression.Extractor<T> {
}
