package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class ScaleRules {
    public static final ScaleRules.ScaleRule SCALE_RULE = new ScaleRules.ScaleRule();
    public static final class ScaleRule {
    }
}
