/*
 * Provides a family of small validators told apart by an int code that is fixed at construction
 * and drives a switch in each method. isValid answers from list size alone, and every code reaches
 * an equivalent branch. test casts its Object argument to Integer, String or Double as the code
 * dictates. It then accepts a non-negative or positive integer, a non-empty string, or a ratio
 * between zero and one. With only a final field, instances can be shared through the RULE_
 * constants and called in any order.
 */
package app.validation;

import check.ListCheck;
import check.Validator;
import java.util.List;
import utils.AppUtils;

/**
 * There are no constants for codes 3, 11, 13, 17, 20 and 28, yet test has cases for all of them
 * except 28. Those cases are reached only through new RuleSetZero(code).
 */
public final class RuleSetZero implements ListCheck, Validator {
    public static final RuleSetZero RULE_0 = new RuleSetZero(0);
    public static final RuleSetZero RULE_1 = new RuleSetZero(1);
    public static final RuleSetZero RULE_2 = new RuleSetZero(2);
    public static final RuleSetZero RULE_4 = new RuleSetZero(4);
    public static final RuleSetZero RULE_5 = new RuleSetZero(5);
    public static final RuleSetZero RULE_6 = new RuleSetZero(6);
    public static final RuleSetZero RULE_7 = new RuleSetZero(7);
    public static final RuleSetZero RULE_8 = new RuleSetZero(8);
    public static final RuleSetZero RULE_9 = new RuleSetZero(9);
    public static final RuleSetZero RULE_10 = new RuleSetZero(10);
    public static final RuleSetZero RULE_12 = new RuleSetZero(12);
    public static final RuleSetZero RULE_14 = new RuleSetZero(14);
    public static final RuleSetZero RULE_15 = new RuleSetZero(15);
    public static final RuleSetZero RULE_16 = new RuleSetZero(16);
    public static final RuleSetZero RULE_18 = new RuleSetZero(18);
    public static final RuleSetZero RULE_19 = new RuleSetZero(19);
    public static final RuleSetZero RULE_21 = new RuleSetZero(21);
    public static final RuleSetZero RULE_22 = new RuleSetZero(22);
    public static final RuleSetZero RULE_23 = new RuleSetZero(23);
    public static final RuleSetZero RULE_24 = new RuleSetZero(24);
    public static final RuleSetZero RULE_25 = new RuleSetZero(25);
    public static final RuleSetZero RULE_26 = new RuleSetZero(26);
    public static final RuleSetZero RULE_27 = new RuleSetZero(27);
    public static final RuleSetZero RULE_29 = new RuleSetZero(29);
    // Selects which check this instance performs.
    public final int code;

    /**
     * Any int is stored as is, and a code without a matching case uses the default branch in both
     * methods.
     */
    public RuleSetZero(int code) {
        this.code = code;
    }

    /**
     * Every branch, default included, gives true exactly when the list has at least one element.
     * An empty list gives false and a one-element list gives true, whatever the code.
     */
    @Override
    public boolean isValid(List list) {
        // Every path assigns result before reaching the return, which is what lets this
        // declaration stay uninitialised.
        boolean result;

        // The label gives the true path a way out of the whole block, while the false path uses
        // the ordinary switch break. Both continue at the return.
        evaluation:
        {
            switch (this.code) {
                case 1:

                    // Each case hands the list to AppUtils.checkParameterNotNull first and only
                    // then calls size(), so the list is checked before its first use.
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 5:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 6:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 7:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 8:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 9:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 18:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 21:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 24:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 25:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 26:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                // Codes 0, 2 to 4, 10 to 17, 19, 20, 22, 23 and 27 to 29 arrive here and get the
                // same size test as the listed cases.
                default:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
            }

        }

        return result;
    }

    @Override
    public boolean test(Object candidate) {
        // rejected is false and never changes, and the true side is written directly, so each
        // result equals its comparison.
        boolean rejected = false;
        boolean result;
        switch (this.code) {
            case 0:
                // Unboxing the cast Integer throws NullPointerException for null and
                // ClassCastException for a String or Double. The values 0 and 42 pass and -3
                // fails.
                int value0 = (Integer) candidate;
                result = value0 >= 0 ? true : rejected;
                break;
            case 2:
                int value2 = (Integer) candidate;
                result = value2 >= 0 ? true : rejected;
                break;
            case 3:
                int value3 = (Integer) candidate;
                result = value3 >= 0 ? true : rejected;
                break;
            case 4:
                int value4 = (Integer) candidate;
                result = value4 >= 0 ? true : rejected;
                break;
            case 10:
                int value10 = (Integer) candidate;
                result = value10 >= 0 ? true : rejected;
                break;
            case 11:
                int value11 = (Integer) candidate;
                result = value11 >= 0 ? true : rejected;
                break;
            case 12:
                int value12 = (Integer) candidate;
                result = value12 >= 0 ? true : rejected;
                break;
            case 13:
                // The String cases 13, 19, 20, 22 and 23 cast before the null check, so only a
                // String or null gets past the cast. After AppUtils.checkParameterNotNull, ""
                // gives false and "ok" gives true.
                String text13 = (String) candidate;
                AppUtils.checkParameterNotNull(text13, "it");
                result = text13.length() >= 1 ? true : rejected;
                break;
            case 14:
                // The range is inclusive: 0.0, 0.5 and 1.0 are accepted, while 1.2 and -0.5 are
                // rejected. NaN is rejected because both comparisons are false.
                double ratio14 = (Double) candidate;
                result = ratio14 >= 0.0D && ratio14 <= 1.0D ? true : rejected;
                break;
            case 15:
                double ratio15 = (Double) candidate;
                result = ratio15 >= 0.0D && ratio15 <= 1.0D ? true : rejected;
                break;
            case 16:
                int value16 = (Integer) candidate;
                result = value16 >= 0 ? true : rejected;
                break;
            case 17:
                int value17 = (Integer) candidate;
                result = value17 >= 0 ? true : rejected;
                break;
            case 19:
                String text19 = (String) candidate;
                AppUtils.checkParameterNotNull(text19, "it");
                result = text19.length() >= 1 ? true : rejected;
                break;
            case 20:
                String text20 = (String) candidate;
                AppUtils.checkParameterNotNull(text20, "it");
                result = text20.length() >= 1 ? true : rejected;
                break;
            case 22:
                String text22 = (String) candidate;
                AppUtils.checkParameterNotNull(text22, "it");
                result = text22.length() >= 1 ? true : rejected;
                break;
            case 23:
                String text23 = (String) candidate;
                AppUtils.checkParameterNotNull(text23, "it");
                result = text23.length() >= 1 ? true : rejected;
                break;
            case 27:
                int value27 = (Integer) candidate;
                // Code 27 is the only case that needs a value above zero, so 0 fails here though
                // it passes every other Integer case.
                result = value27 > 0 ? true : rejected;
                break;
            default:
                // Constants whose code has no case above, such as RULE_1, RULE_5 to RULE_9,
                // RULE_18 and RULE_21, run this Integer check. They throw ClassCastException for a
                // non-Integer candidate.
                int otherValue = (Integer) candidate;
                result = otherValue >= 0 ? true : rejected;
        }

        return result;
    }
}
