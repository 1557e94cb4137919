package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class LimitRule {
    public static final LimitRule.Companion INSTANCE = new LimitRule.Companion();
    public static final LimitRule.Kind DEFAULT = new LimitRule.Kind();
    public static final class Companion {
    }
    public static final class Kind {
    }
}
