package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class TextRule {
    public static final TextRule.Kind DEFAULT = new TextRule.Kind();
    public static final class Kind {
    }
}
