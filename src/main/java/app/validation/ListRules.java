package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class ListRules {
    public static final ListRules.ListRule LIST_RULE = new ListRules.ListRule();
    public static final class ListRule {
    }
}
