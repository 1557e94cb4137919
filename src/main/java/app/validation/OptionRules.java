/*
 * Each instance carries a fixed kind code that selects how matches checks one value: kinds 2 to 5,
 * 16 to 18, 20, 22 and 23 need a non-negative Integer, kinds 6, 9 and 21 need a Double from 0 to 1
 * inclusive, and every other code needs a non-empty String. isValid ignores the kind and only
 * checks list size. The public constants are shared instances for selected codes, and because the
 * only field is final one instance can be reused anywhere.
 */
package app.validation;

import checks.ListCheck;
import checks.Validator;

import java.util.List;

public final class OptionRules implements ListCheck, Validator {
    public static final OptionRules OPTION_0 = new OptionRules(0);
    public static final OptionRules OPTION_1 = new OptionRules(1);
    public static final OptionRules OPTION_10 = new OptionRules(10);
    public static final OptionRules OPTION_11 = new OptionRules(11);
    public static final OptionRules OPTION_12 = new OptionRules(12);
    public static final OptionRules OPTION_13 = new OptionRules(13);
    public static final OptionRules OPTION_14 = new OptionRules(14);
    public static final OptionRules OPTION_15 = new OptionRules(15);
    public static final OptionRules OPTION_17 = new OptionRules(17);
    public static final OptionRules OPTION_18 = new OptionRules(18);
    public static final OptionRules OPTION_19 = new OptionRules(19);
    public static final OptionRules OPTION_2 = new OptionRules(2);
    public static final OptionRules OPTION_21 = new OptionRules(21);
    public static final OptionRules OPTION_23 = new OptionRules(23);
    public static final OptionRules OPTION_24 = new OptionRules(24);
    public static final OptionRules OPTION_26 = new OptionRules(26);
    public static final OptionRules OPTION_27 = new OptionRules(27);
    public static final OptionRules OPTION_28 = new OptionRules(28);
    public static final OptionRules OPTION_29 = new OptionRules(29);
    public static final OptionRules OPTION_3 = new OptionRules(3);
    public static final OptionRules OPTION_5 = new OptionRules(5);
    public static final OptionRules OPTION_7 = new OptionRules(7);
    public static final OptionRules OPTION_8 = new OptionRules(8);
    public static final OptionRules OPTION_9 = new OptionRules(9);
    /**
     * Set once by the constructor. Codes not listed in the switch, negative ones included, fall to
     * the String branch.
     */
    public final int kind;

    public OptionRules(int kind) {
        this.kind = kind;
    }

    @Override // checks.Validator
    public boolean matches(Object obj) {
        // No type check comes before the casts. A value whose class does not fit the kind throws
        // ClassCastException, and null throws NullPointerException on unboxing or on length.
        switch (this.kind) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 16:
            case 17:
            case 18:
            case 20:
            case 22:
            case 23:
                // Example: OPTION_2.matches(0) is true and OPTION_2.matches(-1) is false.
                return ((Integer) obj) >= 0;
            case 6:
            case 9:
            case 21: {
                // Example: OPTION_21 gives true for 0.5 and for the bounds 0.0 and 1.0, and false
                // for 1.5.
                double value = (Double) obj;
                return value >= 0.0d && value <= 1.0d;
            }
            case 13:
            case 19:
            case 25:
            case 26:
            case 28:
            // Example: OPTION_0 has no case of its own, so "" fails and "a" passes.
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
