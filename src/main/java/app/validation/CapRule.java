package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class CapRule {
    public static final CapRule.Companion INSTANCE = new CapRule.Companion();
    public static final class Companion {
    }
}
