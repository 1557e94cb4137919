/*
 * Holds a set of numbered yes/no checks in one final class, and the int given to the constructor
 * picks the branch that both isValid and test run. isValid treats its argument as a list and looks
 * only at whether it has elements, so its answer does not depend on the code. test casts its
 * Object argument to String, Integer or Double according to the code. It then applies a non-empty,
 * non-negative, positive or zero-to-one range check. Instances hold nothing but the final code, so
 * the shared RULE_ constants need no setup and can be called in any order.
 */
package app.validation;

import check.ListCheck;
import check.Validator;
import java.util.List;
import utils.AppUtils;

/**
 * Each public constant is a pre-built instance whose name carries its code. RULE_0.test(5) runs
 * the default branch because test has no case 0 here, and the public constructor also allows codes
 * that have no constant, such as 27.
 */
public final class RuleSetFive implements Validator, ListCheck {
    public static final RuleSetFive RULE_0 = new RuleSetFive(0);
    public static final RuleSetFive RULE_1 = new RuleSetFive(1);
    public static final RuleSetFive RULE_2 = new RuleSetFive(2);
    public static final RuleSetFive RULE_3 = new RuleSetFive(3);
    public static final RuleSetFive RULE_4 = new RuleSetFive(4);
    public static final RuleSetFive RULE_6 = new RuleSetFive(6);
    public static final RuleSetFive RULE_9 = new RuleSetFive(9);
    public static final RuleSetFive RULE_10 = new RuleSetFive(10);
    public static final RuleSetFive RULE_11 = new RuleSetFive(11);
    public static final RuleSetFive RULE_12 = new RuleSetFive(12);
    public static final RuleSetFive RULE_13 = new RuleSetFive(13);
    public static final RuleSetFive RULE_15 = new RuleSetFive(15);
    public static final RuleSetFive RULE_16 = new RuleSetFive(16);
    public static final RuleSetFive RULE_17 = new RuleSetFive(17);
    public static final RuleSetFive RULE_18 = new RuleSetFive(18);
    public static final RuleSetFive RULE_19 = new RuleSetFive(19);
    public static final RuleSetFive RULE_20 = new RuleSetFive(20);
    public static final RuleSetFive RULE_21 = new RuleSetFive(21);
    public static final RuleSetFive RULE_22 = new RuleSetFive(22);
    public static final RuleSetFive RULE_23 = new RuleSetFive(23);
    public static final RuleSetFive RULE_24 = new RuleSetFive(24);
    public static final RuleSetFive RULE_25 = new RuleSetFive(25);
    public static final RuleSetFive RULE_26 = new RuleSetFive(26);
    public static final RuleSetFive RULE_28 = new RuleSetFive(28);
    public static final RuleSetFive RULE_29 = new RuleSetFive(29);
    // Selects which check this instance performs.
    public final int code;

    /**
     * The code is stored without checking it, so any int is accepted and a code matched by no case
     * falls to the default branch of each switch.
     */
    public RuleSetFive(int code) {
        this.code = code;
    }

    /**
     * The result is the same for every code: true when the list holds at least one element, false
     * when it is empty.
     */
    @Override
    public boolean isValid(List list) {
        // This stays unassigned here, and the compiler accepts the return below because every path
        // through the switch assigns result before leaving the labeled block.
        boolean result;

        // break evaluation jumps past the end of this labeled block, while a plain break only
        // leaves the switch. Both land on the same return, so the two exits behave the same.
        evaluation:
        {
            switch (this.code) {
                case 0:
                    // The list goes through AppUtils.checkParameterNotNull before size() is
                    // called, and every case repeats this same order.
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
                case 10:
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
                case 18:
                    AppUtils.checkParameterNotNull(list, "it");
                    if (list.size() >= 1) {
                        result = true;
                        break evaluation;
                    }

                    result = false;
                    break;
                case 19:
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
                // Codes with no case of their own, such as 2, 9 or 29, land here and get the same
                // non-empty test as the listed cases.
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
        // accepted is true and never reassigned, so each ternary below reduces to its own
        // comparison.
        boolean accepted = true;
        boolean result;
        switch (this.code) {
            // The String cases (2, 5, 8, 27, 28) cast first, so a non-String candidate throws
            // ClassCastException before the null check. A null candidate passes the cast and then
            // goes to AppUtils.checkParameterNotNull; "" gives false and "a" gives true.
            case 2:
                String text2 = (String) candidate;
                AppUtils.checkParameterNotNull(text2, "it");
                result = text2.length() >= 1 ? accepted : false;
                break;
            case 3:
                // The Integer cases unbox the candidate, so a null throws NullPointerException and
                // a Double or String throws ClassCastException. For code 3, the values 0 and 7
                // pass while -1 fails.
                int value3 = (Integer) candidate;
                result = value3 >= 0 ? accepted : false;
                break;
            case 4:
                int value4 = (Integer) candidate;
                result = value4 >= 0 ? accepted : false;
                break;
            case 5:
                String text5 = (String) candidate;
                AppUtils.checkParameterNotNull(text5, "it");
                result = text5.length() >= 1 ? accepted : false;
                break;
            case 7:
                // The ratio cases accept the closed range 0.0 to 1.0, so 0.0, -0.0 and 1.0 pass
                // and 1.5 and -0.1 fail. NaN fails because both comparisons with NaN are false.
                double ratio7 = (Double) candidate;
                result = ratio7 >= 0.0D && ratio7 <= 1.0D ? accepted : false;
                break;
            case 8:
                String text8 = (String) candidate;
                AppUtils.checkParameterNotNull(text8, "it");
                result = text8.length() >= 1 ? accepted : false;
                break;
            case 9:
                double ratio9 = (Double) candidate;
                result = ratio9 >= 0.0D && ratio9 <= 1.0D ? accepted : false;
                break;
            case 13:
                int value13 = (Integer) candidate;
                result = value13 >= 0 ? accepted : false;
                break;
            case 14:
                int value14 = (Integer) candidate;
                result = value14 >= 0 ? accepted : false;
                break;
            case 15:
                int value15 = (Integer) candidate;
                result = value15 >= 0 ? accepted : false;
                break;
            case 16:
                int value16 = (Integer) candidate;
                result = value16 >= 0 ? accepted : false;
                break;
            case 17:
                int value17 = (Integer) candidate;
                result = value17 >= 0 ? accepted : false;
                break;
            case 24:
                int value24 = (Integer) candidate;
                result = value24 >= 0 ? accepted : false;
                break;
            case 25:
                int value25 = (Integer) candidate;
                // Code 25 is the only Integer case here that needs a strictly positive value, so 0
                // is rejected and 1 accepted. Every other Integer case accepts 0.
                result = value25 > 0 ? accepted : false;
                break;
            case 26:
                int value26 = (Integer) candidate;
                result = value26 >= 0 ? accepted : false;
                break;
            case 27:
                String text27 = (String) candidate;
                AppUtils.checkParameterNotNull(text27, "it");
                result = text27.length() >= 1 ? accepted : false;
                break;
            case 28:
                String text28 = (String) candidate;
                AppUtils.checkParameterNotNull(text28, "it");
                result = text28.length() >= 1 ? accepted : false;
                break;
            // Among the constants, the default covers codes 0, 1, 6, 10 to 12, 18 to 23 and 29,
            // and it expects an Integer of at least zero. For example, RULE_20.test("x") throws
            // ClassCastException.
            default:
                int otherValue = (Integer) candidate;
                result = otherValue >= 0 ? accepted : false;
        }

        return result;
    }
}
