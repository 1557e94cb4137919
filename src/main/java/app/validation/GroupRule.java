package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class GroupRule {
    public static final RuleDefaults DEFAULT = new RuleDefaults();
    public static final class Entry {
        public static final GroupRule.Entry.Item DEFAULT = new GroupRule.Entry.Item();
        public static final class Item {
        }
    }
    public static final class ListEntry {
        public static final GroupRule.ListEntry.Item DEFAULT = new GroupRule.ListEntry.Item();
        public static final class Item {
        }
    }
    public static final class Option {
        public static final GroupRule.Option.Kind DEFAULT = new GroupRule.Option.Kind();
        public static final class Kind {
        }
    }
}
