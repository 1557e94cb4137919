/*
 * Each instance holds a fixed kind code that decides how matches checks one value. Kinds 0, 3, 6
 * to 10, 16, 20 to 22 and 24 to 27 need a non-negative Integer, kinds 5, 11 and 15 need a Double
 * from 0 to 1 inclusive, and every other code needs a non-empty String. isValid ignores the kind
 * and passes any list with at least one element. The public constants are shared instances for
 * selected codes.
 */
package app.validation;

import checks.ListCheck;
import checks.Validator;

import java.util.List;

public final class ParamRules implements Validator, ListCheck {
    public static final ParamRules RULE_0 = new ParamRules(0);
    public static final ParamRules RULE_1 = new ParamRules(1);
    public static final ParamRules RULE_10 = new ParamRules(10);
    public static final ParamRules RULE_11 = new ParamRules(11);
    public static final ParamRules RULE_13 = new ParamRules(13);
    public static final ParamRules RULE_14 = new ParamRules(14);
    public static final ParamRules RULE_15 = new ParamRules(15);
    public static final ParamRules RULE_16 = new ParamRules(16);
    public static final ParamRules RULE_17 = new ParamRules(17);
    public static final ParamRules RULE_18 = new ParamRules(18);
    public static final ParamRules RULE_19 = new ParamRules(19);
    public static final ParamRules RULE_2 = new ParamRules(2);
    public static final ParamRules RULE_20 = new ParamRules(20);
    public static final ParamRules RULE_21 = new ParamRules(21);
    public static final ParamRules RULE_22 = new ParamRules(22);
    public static final ParamRules RULE_23 = new ParamRules(23);
    public static final ParamRules RULE_24 = new ParamRules(24);
    public static final ParamRules RULE_25 = new ParamRules(25);
    public static final ParamRules RULE_26 = new ParamRules(26);
    public static final ParamRules RULE_27 = new ParamRules(27);
    public static final ParamRules RULE_29 = new ParamRules(29);
    public static final ParamRules RULE_3 = new ParamRules(3);
    public static final ParamRules RULE_4 = new ParamRules(4);
    public static final ParamRules RULE_5 = new ParamRules(5);
    public static final ParamRules RULE_6 = new ParamRules(6);
    public static final ParamRules RULE_8 = new ParamRules(8);
    public static final ParamRules RULE_9 = new ParamRules(9);
    /**
     * Final and set only by the constructor, so a shared constant's behaviour cannot change after
     * it is created.
     */
    public final int kind;

    public ParamRules(int kind) {
        this.kind = kind;
    }

    @Override // checks.Validator
    public boolean matches(Object obj) {
        // No type check comes before the casts. A value whose class does not fit the kind throws
        // ClassCastException, and null throws NullPointerException.
        switch (this.kind) {
            case 0:
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 16:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
                // Example: RULE_0.matches(0) is true and RULE_0.matches(-1) is false.
                return ((Integer) obj) >= 0;
            case 5:
            case 11:
            case 15: {
                // Unboxing needs an actual Double. An Integer such as 1 passed to RULE_5 throws
                // ClassCastException instead of being widened.
                double value = (Double) obj;
                return value >= 0.0d && value <= 1.0d;
            }
            case 12:
            case 17:
            case 23:
            case 28:
            // Labels 12, 17, 23 and 28 add nothing beyond default. For example, RULE_1, RULE_13
            // and RULE_29 all reject an empty string.
            default:
                return ((String) obj).length() >= 1;
        }
    }

    // Every list rule requires at least one element.
    @Override // checks.ListCheck
    public boolean isValid(List list) {
        // An empty list fails, and a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
