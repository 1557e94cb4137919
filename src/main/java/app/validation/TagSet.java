package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class TagSet {
    public static final TagSet INSTANCE = new TagSet();
    public static final TagSet DEFAULT = new TagSet();
    public static final class TagGroup {
        public static final TagSet.TagGroup.TagRule TAG_RULE = new TagSet.TagGroup.TagRule();
        public static final class TagRule {
        }
    }
    public static final class TagRule {
        public static final TagSet.TagRule.Kind DEFAULT = new TagSet.TagRule.Kind();
        public static final class Kind {
        }
    }
}
