package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class StepRule {
    public static final StepRule INSTANCE = new StepRule();
    public static final StepRule DEFAULT = new StepRule();
}
