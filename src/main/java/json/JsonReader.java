package json;

/** readers.JsonReader under this package's name. */
public interface JsonReader<A, B, C, D> extends readers.JsonReader<A, B, C, D> {
}
