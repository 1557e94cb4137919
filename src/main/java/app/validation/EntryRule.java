package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class EntryRule {
    public static final EntryRule.Companion INSTANCE = new EntryRule.Companion();
    public static final class Companion {
    }
}
