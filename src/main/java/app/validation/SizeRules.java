package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class SizeRules {
    public static final Picker PICKER = new Picker();
    public static final class SizeGroup {
        public static final SizeRules.SizeGroup.SizeItem SIZE_ITEM = new SizeRules.SizeGroup.SizeItem();
        public static final class SizeItem {
        }
    }
}
