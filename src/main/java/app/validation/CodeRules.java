package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class CodeRules {
    public static final CodeRules.CodeRule CODE_RULE = new CodeRules.CodeRule();
    public static final class CodeRule {
    }
}
