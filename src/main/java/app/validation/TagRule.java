package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class TagRule {
    public static final TagRule INSTANCE = new TagRule();
}
