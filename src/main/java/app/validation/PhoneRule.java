package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class PhoneRule {
    public static final PhoneRule INSTANCE = new PhoneRule();
}
