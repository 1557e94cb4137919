package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class ChoiceRule {
    public static final ChoiceRule.Option DEFAULT = new ChoiceRule.Option();
    public static final class Option {
    }
}
