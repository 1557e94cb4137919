package expression;

/** A value of type T that a template field gives. */
public interface Extractor<T> {
}
