package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class OffsetRule {
    public static final OffsetRule.Kind DEFAULT = new OffsetRule.Kind();
    public static final class Kind {
    }
}
