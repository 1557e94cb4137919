package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class FactorRule {
    public static final FactorRule.Companion INSTANCE = new FactorRule.Companion();
    public static final class Companion {
    }
}
