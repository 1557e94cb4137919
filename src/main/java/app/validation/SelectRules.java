package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class SelectRules {
    public static final SelectRules.SelectRule SELECT_RULE = new SelectRules.SelectRule();
    public static final class SelectList {
        public static final SelectRules.SelectList.SelectOption SELECT_OPTION = new SelectRules.SelectList.SelectOption();
        public static final class SelectOption {
        }
    }
    public static final class SelectRule {
    }
    public static final class SelectGroup {
        public static final SelectRules.SelectGroup.SelectItem SELECT_ITEM = new SelectRules.SelectGroup.SelectItem();
        public static final class SelectItem {
        }
    }
    public static final class SelectSet {
        public static final SelectRules.SelectSet.SelectEntry SELECT_ENTRY = new SelectRules.SelectSet.SelectEntry();
        public static final class SelectEntry {
        }
    }
}
