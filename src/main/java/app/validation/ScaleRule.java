package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class ScaleRule {
    public static final ScaleRule.Kind DEFAULT = new ScaleRule.Kind();
    public static final class Kind {
    }
}
