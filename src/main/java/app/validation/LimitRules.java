package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class LimitRules {
    public static final LimitRules.LimitRule LIMIT_RULE = new LimitRules.LimitRule();
    public static final class LimitRule {
    }
}
