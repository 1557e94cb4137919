package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class LabelRules {
    public static final class LabelGroup {
        public static final LabelRules.LabelGroup.LabelRule LABEL_RULE = new LabelRules.LabelGroup.LabelRule();
        public static final class LabelRule {
        }
    }
}
