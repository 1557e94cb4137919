/*
 * Groups numbered acceptance checks behind one final class, and the code passed at construction
 * decides which branch each call takes. isValid ignores element types and answers only by list
 * size, and every code takes an equivalent branch. test is where the codes differ: it casts the
 * Object to String, Integer or Double, then checks for a non-empty string, a value of zero or
 * more, or a ratio from zero to one. The only field is the final code, so calls need no setup and
 * can come in any order.
 */
package app.validation;

import check.ListCheck;
import check.Validator;
import java.util.List;
import utils.AppUtils;

/**
 * Constants exist for every code from 0 to 29 except 26. test has no case for codes 0, 1, 6, 11,
 * 12, 14, 15, 17, 18, 20 to 25 or 27 to 29, so those instances all run its default Integer check.
 */
public final class RuleSetOne implements Validator, ListCheck {
    public static final RuleSetOne RULE_0 = new RuleSetOne(0);
    public static final RuleSetOne RULE_1 = new RuleSetOne(1);
    public static final RuleSetOne RULE_2 = new RuleSetOne(2);
    public static final RuleSetOne RULE_3 = new RuleSetOne(3);
    public static final RuleSetOne RULE_4 = new RuleSetOne(4);
    public static final RuleSetOne RULE_5 = new RuleSetOne(5);
    public static final RuleSetOne RULE_6 = new RuleSetOne(6);
    public static final RuleSetOne RULE_7 = new RuleSetOne(7);
    public static final RuleSetOne RULE_8 = new RuleSetOne(8);
    public static final RuleSetOne RULE_9 = new RuleSetOne(9);
    public static final RuleSetOne RULE_10 = new RuleSetOne(10);
    public static final RuleSetOne RULE_11 = new RuleSetOne(11);
    public static final RuleSetOne RULE_12 = new RuleSetOne(12);
    public static final RuleSetOne RULE_13 = new RuleSetOne(13);
    public static final RuleSetOne RULE_14 = new RuleSetOne(14);
    public static final RuleSetOne RULE_15 = new RuleSetOne(15);
    public static final RuleSetOne RULE_16 = new RuleSetOne(16);
    public static final RuleSetOne RULE_17 = new RuleSetOne(17);
    public static final RuleSetOne RULE_18 = new RuleSetOne(18);
    public static final RuleSetOne RULE_19 = new RuleSetOne(19);
    public static final RuleSetOne RULE_20 = new RuleSetOne(20);
    public static final RuleSetOne RULE_21 = new RuleSetOne(21);
    public static final RuleSetOne RULE_22 = new RuleSetOne(22);
    public static final RuleSetOne RULE_23 = new RuleSetOne(23);
    public static final RuleSetOne RULE_24 = new RuleSetOne(24);
    public static final RuleSetOne RULE_25 = new RuleSetOne(25);
    public static final RuleSetOne RULE_27 = new RuleSetOne(27);
    public static final RuleSetOne RULE_28 = new RuleSetOne(28);
    public static final RuleSetOne RULE_29 = new RuleSetOne(29);
    // Selects which check this instance performs.
    public final int code;

    /**
     * No range check is made on code. A value such as 99 is legal and follows the default branch
     * in both methods.
     */
    public RuleSetOne(int code) {
        this.code = code;
    }

    /**
     * For every code, the outcome is true if the list has one or more elements and false if it has
     * none.
     */
    @Override
    public boolean isValid(List list) {
        // result is assigned on every path through the switch, and Java's definite-assignment rule
        // would reject the return otherwise, so any new case must set it too.
        boolean result;

        // Leaving through break evaluation and leaving through the switch's own break both end at
        // the same return, so a new case can use either exit.
        evaluation:
        {
            switch (this.code) {
                case 0:
                    // The list is handed to AppUtils.checkParameterNotNull before size() is read.
                    // Keep this order in any new case so the check comes before the first use of
                    // the list.
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 1:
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
                case 11:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 12:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 14:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 15:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 17:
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
                case 20:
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
                case 22:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 23:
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
                case 27:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 28:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                // Codes 2 to 5, 7 to 10, 13, 16, 19, 26 and 29 have no case of their own here and
                // reach this branch, which applies the same size test.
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
        // accepted and rejected are fixed at true and false, so each ternary returns exactly the
        // result of its comparison.
        boolean accepted = true;
        boolean rejected = false;
        boolean result;
        switch (this.code) {
            case 2:
                // A candidate of another type fails at this cast with ClassCastException. A null
                // passes the cast and is handed to AppUtils.checkParameterNotNull; an empty string
                // gives false and "a" gives true.
                String text2 = (String) candidate;
                AppUtils.checkParameterNotNull(text2, "it");
                result = text2.length() >= 1 ? accepted : rejected;
                break;
            case 3:
                String text3 = (String) candidate;
                AppUtils.checkParameterNotNull(text3, "it");
                result = text3.length() >= 1 ? accepted : rejected;
                break;
            case 4:
                String text4 = (String) candidate;
                AppUtils.checkParameterNotNull(text4, "it");
                // Unlike cases 5 and 7, this case checks a String rather than an Integer.
                result = text4.length() >= 1 ? accepted : rejected;
                break;
            case 5:
                // Unboxing means a null candidate throws NullPointerException here. 0 is accepted
                // and -1 rejected, as in every Integer case of this method.
                int value5 = (Integer) candidate;
                result = value5 >= 0 ? accepted : rejected;
                break;
            case 7:
                int value7 = (Integer) candidate;
                result = value7 >= 0 ? accepted : rejected;
                break;
            case 8:
                int value8 = (Integer) candidate;
                result = value8 >= 0 ? accepted : rejected;
                break;
            case 9:
                String text9 = (String) candidate;
                AppUtils.checkParameterNotNull(text9, "it");
                result = text9.length() >= 1 ? accepted : rejected;
                break;
            case 10:
                // The bounds are inclusive: 0.0 and 1.0 pass and 1.01 fails. NaN fails because any
                // comparison with NaN is false.
                double ratio10 = (Double) candidate;
                result = ratio10 >= 0.0D && ratio10 <= 1.0D ? accepted : rejected;
                break;
            case 13:
                int value13 = (Integer) candidate;
                result = value13 >= 0 ? accepted : rejected;
                break;
            case 16:
                double ratio16 = (Double) candidate;
                result = ratio16 >= 0.0D && ratio16 <= 1.0D ? accepted : rejected;
                break;
            case 19:
                String text19 = (String) candidate;
                AppUtils.checkParameterNotNull(text19, "it");
                result = text19.length() >= 1 ? accepted : rejected;
                break;
            // This branch serves most constants, including RULE_0 and RULE_29. Passing a String to
            // one of them throws ClassCastException rather than returning false.
            default:
                int otherValue = (Integer) candidate;
                result = otherValue >= 0 ? accepted : rejected;
        }

        return result;
    }
}
