package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class AngleRule {
    public static final AngleRule INSTANCE = new AngleRule();
}
