package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class CountRules {
    public static final CountRules.CountRule COUNT_RULE = new CountRules.CountRule();
    public static final class CountRule {
    }
}
