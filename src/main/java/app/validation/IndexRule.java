package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class IndexRule {
    public static final IndexRule INSTANCE = new IndexRule();
    public static final IndexRule.Kind DEFAULT = new IndexRule.Kind();
    public static final class Kind {
    }
}
