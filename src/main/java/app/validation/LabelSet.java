package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class LabelSet {
    public static final LabelSet DEFAULT = new LabelSet();
    public static final class LabelRule {
        public static final LabelSet.LabelRule.Kind DEFAULT = new LabelSet.LabelRule.Kind();
        public static final class Kind {
        }
    }
}
