package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class OffsetRules {
    public static final OffsetRules.OffsetRule OFFSET_RULE = new OffsetRules.OffsetRule();
    public static final class OffsetRule {
    }
}
