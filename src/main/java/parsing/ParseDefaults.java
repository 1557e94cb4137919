package parsing;

/** Shared defaults of template parsing. */
public final class ParseDefaults {
    public static final values.DictValue<?> DEFAULT_VALUE = new values.DictValue<Object>() {};
}
