package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class RangeRule {
    public static final RangeRule DEFAULT = new RangeRule();
    public static final RuleCompanion INSTANCE = new RuleCompanion();
}
