package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class TextRules {
    public static final TextRules.TextRule TEXT_RULE = new TextRules.TextRule();
    public static final class TextRule {
    }
}
