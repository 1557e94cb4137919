package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class WidthRules {
    public static final WidthRules.WidthRule WIDTH_RULE = new WidthRules.WidthRule();
    public static final class WidthRule {
    }
}
