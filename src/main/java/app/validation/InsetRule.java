package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class InsetRule {
    public static final InsetRule.Companion INSTANCE = new InsetRule.Companion();
    public static final class Companion {
    }
}
