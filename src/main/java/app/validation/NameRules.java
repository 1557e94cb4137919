package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class NameRules {
    public static final NameRules.NameRule NAME_RULE = new NameRules.NameRule();
    public static final class NameGroup {
        public static final NameRules.NameGroup.NameItem NAME_ITEM = new NameRules.NameGroup.NameItem();
        public static final class NameItem {
        }
    }
    public static final class NameRule {
    }
}
