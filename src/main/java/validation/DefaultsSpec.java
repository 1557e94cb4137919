package validation;

/** Shared defaults the validators read when they run a rule. */
public final class DefaultsSpec {
    public static final values.Extractor<Integer> DEFAULT_VALUE = new values.Extractor<Integer>() {};
}
