package parsing;

/** A value built by a JsonParser. */
public interface ParsedValue {
}
