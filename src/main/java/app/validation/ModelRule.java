package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class ModelRule {
    public static final RuleCompanion INSTANCE = new RuleCompanion();
    public static final class ItemRule {
        public static final ModelRule.ItemRule.Companion INSTANCE = new ModelRule.ItemRule.Companion();
        public static final class Companion {
        }
    }
    public static final class SpanRule {
        public static final ModelRule.SpanRule.Companion INSTANCE = new ModelRule.SpanRule.Companion();
        public static final class Companion {
        }
    }
}
