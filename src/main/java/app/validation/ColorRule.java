package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class ColorRule {
    public static final ColorRule.Kind DEFAULT = new ColorRule.Kind();
    public static final class Kind {
    }
}
