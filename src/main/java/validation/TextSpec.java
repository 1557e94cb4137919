package validation;

/** Shared defaults the validators read when they run a rule. */
public final class TextSpec {
    public static final TextSpec DEFAULT = new TextSpec();
}
