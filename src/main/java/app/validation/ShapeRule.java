package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class ShapeRule {
    public static final Picker PICKER = new Picker();
    public static final RuleDefaults DEFAULT = new RuleDefaults();
}
