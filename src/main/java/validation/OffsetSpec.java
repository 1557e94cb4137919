package validation;

/** Shared defaults the validators read when they run a rule. */
public final class OffsetSpec {
    public static final OffsetSpec DEFAULT = new OffsetSpec();
}
