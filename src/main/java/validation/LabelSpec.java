package validation;

/** Shared defaults the validators read when they run a rule. */
public final class LabelSpec {
    public static final LabelSpec DEFAULT = new LabelSpec();
}
