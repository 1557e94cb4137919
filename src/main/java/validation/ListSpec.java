package validation;

/** Shared defaults the validators read when they run a rule. */
public final class ListSpec {
    public static final ListSpec DEFAULT = new ListSpec();
}
