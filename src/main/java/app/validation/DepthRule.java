package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class DepthRule {
    public static final DepthRule.Companion INSTANCE = new DepthRule.Companion();
    public static final class Companion {
    }
}
