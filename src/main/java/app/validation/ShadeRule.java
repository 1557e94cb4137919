package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class ShadeRule {
    public static final ShadeRule DEFAULT = new ShadeRule();
}
