package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class ValueRules {
    public static final Picker PICKER = new Picker();
    public static final class ValueGroup {
        public static final ValueRules.ValueGroup.ValueItem VALUE_ITEM = new ValueRules.ValueGroup.ValueItem();
        public static final class ValueItem {
        }
    }
}
