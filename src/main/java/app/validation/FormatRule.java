package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class FormatRule {
    public static final RuleDefaults DEFAULT = new RuleDefaults();
}
