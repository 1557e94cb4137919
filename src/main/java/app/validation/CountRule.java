package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class CountRule {
    public static final CountRule.Companion INSTANCE = new CountRule.Companion();
    public static final CountRule.Kind DEFAULT = new CountRule.Kind();
    public static final class Companion {
    }
    public static final class Kind {
    }
}
