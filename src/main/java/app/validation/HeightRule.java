package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class HeightRule {
    public static final RuleDefaults DEFAULT = new RuleDefaults();
}
