package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class ValueRule {
    public static final RuleDefaults DEFAULT = new RuleDefaults();
    public static final class Bounds {
        public static final ValueRule.Bounds.Item DEFAULT = new ValueRule.Bounds.Item();
        public static final class Item {
        }
    }
}
