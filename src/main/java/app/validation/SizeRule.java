package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class SizeRule {
    public static final RuleCompanion INSTANCE = new RuleCompanion();
    public static final RuleDefaults DEFAULT = new RuleDefaults();
}
