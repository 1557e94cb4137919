package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class KeyRules {
    public static final KeyRules.KeyRule KEY_RULE = new KeyRules.KeyRule();
    public static final class KeyRule {
    }
}
