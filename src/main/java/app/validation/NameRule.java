package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class NameRule {
    public static final NameRule.Kind DEFAULT = new NameRule.Kind();
    public static final class Kind {
    }
}
