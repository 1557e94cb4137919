package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class ColorRules {
    public static final ColorRules.ColorRule COLOR_RULE = new ColorRules.ColorRule();
    public static final class ColorRule {
    }
}
