package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class ItemRules {
    public static final ItemRules.ItemRule ITEM_RULE = new ItemRules.ItemRule();
    public static final class ItemGroup {
        public static final ItemRules.ItemGroup.GroupRule GROUP_RULE = new ItemRules.ItemGroup.GroupRule();
        public static final class GroupRule {
        }
    }
    public static final class ItemRule {
    }
}
