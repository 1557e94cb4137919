package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class WidthRule {
    public static final WidthRule.Kind DEFAULT = new WidthRule.Kind();
    public static final class Kind {
    }
}
