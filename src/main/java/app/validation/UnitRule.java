package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class UnitRule {
    public static final UnitRule INSTANCE = new UnitRule();
    public static final UnitRule DEFAULT = new UnitRule();
}
