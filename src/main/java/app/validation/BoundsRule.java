/*
 * Each instance wraps one integer code, and both check methods switch on that code to pick a rule,
 * so one shared object can act as a value predicate through test and as a list predicate through
 * isValid. The code field is final, so an instance never changes rule after construction. test
 * casts its argument to the type its branch expects, so a wrong boxed type raises
 * ClassCastException and null fails on unboxing or length(). isValid accepts any list with at
 * least one element, whatever the code.
 */
package app.validation;

import java.util.List;

import parsing.ListCheck;
import parsing.Validator;

/**
 * Value and list checks, one per code.
 */
public final class BoundsRule implements ListCheck, Validator {

    /**
     * The constant names do not select the rule; only the code does. For example, code 2 has a
     * list case in isValid but no case in test, so test on this instance uses the default
     * non-negative Integer check.
     */
    public static final BoundsRule nonEmptyListS = new BoundsRule(2);
    public static final BoundsRule nonEmptyListT = new BoundsRule(22);
    public static final BoundsRule nonEmptyListU = new BoundsRule(7);
    public static final BoundsRule nonEmptyListV = new BoundsRule(6);
    public static final BoundsRule nonEmptyListW = new BoundsRule(8);
    /**
     * Code 9 is the only code whose test demands a strictly positive Integer: 0 fails and 1
     * passes.
     */
    public static final BoundsRule positiveInt = new BoundsRule(9);
    /**
     * Codes 4, 12, 18 and 28 share a closed-interval check on a Double, so 0.0 and 1.0 both pass
     * while -0.01 and 1.01 fail.
     */
    public static final BoundsRule unitIntervalA = new BoundsRule(4);
    public static final BoundsRule unitIntervalC = new BoundsRule(18);
    public static final BoundsRule unitIntervalD = new BoundsRule(28);

    public static final BoundsRule nonEmptyStringA = new BoundsRule(5);

    public static final BoundsRule nonEmptyListB = new BoundsRule(10);
    public static final BoundsRule nonNegativeIntF = new BoundsRule(11);
    public static final BoundsRule nonEmptyListD = new BoundsRule(13);
    public static final BoundsRule nonEmptyListE = new BoundsRule(14);
    public static final BoundsRule nonEmptyListF = new BoundsRule(15);
    public static final BoundsRule nonEmptyListG = new BoundsRule(16);
    public static final BoundsRule nonEmptyListH = new BoundsRule(17);
    public static final BoundsRule nonEmptyListJ = new BoundsRule(19);
    public static final BoundsRule nonEmptyListK = new BoundsRule(20);
    public static final BoundsRule nonEmptyListL = new BoundsRule(21);
    public static final BoundsRule nonEmptyListM = new BoundsRule(23);
    public static final BoundsRule nonEmptyListN = new BoundsRule(24);
    public static final BoundsRule nonEmptyListO = new BoundsRule(25);
    public static final BoundsRule nonNegativeIntG = new BoundsRule(26);
    public static final BoundsRule nonEmptyListQ = new BoundsRule(27);
    public static final BoundsRule nonEmptyListR = new BoundsRule(29);
    public final int code;

    /**
     * Any int is accepted here; a code with no case in a method falls to that method's default
     * branch.
     */
    public BoundsRule(int i) {
        code = i;
    }

    @Override
    public boolean test(Object value) {

        // Every case ends in a return, so no case falls through into the next one.
        switch(code) {

            case 0:
            {

                // Text codes require a non-null String, and the empty string is the only String
                // rejected.
                String text = (String) value;
                return text.length() >= 1;

            }

            case 1:
            {

                // Unboxing throws NullPointerException on null before the comparison runs.
                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 3:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 4:
            {

                // NaN fails both comparisons, so it is rejected.
                double doubleValue = (Double) value;
                return doubleValue >= 0.0 && doubleValue <= 1.0;

            }

            case 5:
            {

                String text = (String) value;
                return text.length() >= 1;

            }

            case 9:
            {

                int intValue = (Integer) value;
                return intValue > 0;

            }

            case 11:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 12:
            {

                double doubleValue = (Double) value;
                return doubleValue >= 0.0 && doubleValue <= 1.0;

            }

            case 18:
            {

                double doubleValue = (Double) value;
                return doubleValue >= 0.0 && doubleValue <= 1.0;

            }

            case 26:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 28:
            {

                double doubleValue = (Double) value;
                return doubleValue >= 0.0 && doubleValue <= 1.0;

            }

            // Every code without its own case, including the list-oriented codes, lands here and
            // expects an Integer: -1 returns false and 0 returns true.
            default:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

        }

    }

    @Override
    public boolean isValid(List sequence) {

        // Each branch, including default, applies the same one-element minimum, so the result
        // depends only on the list size. An empty list gives false, and a null list throws
        // NullPointerException on size().
        switch(code) {

            case 2:
            {

                return sequence.size() >= 1;

            }

            case 6:
            {

                return sequence.size() >= 1;

            }

            case 7:
            {

                return sequence.size() >= 1;

            }

            case 8:
            {

                return sequence.size() >= 1;

            }

            case 10:
            {

                return sequence.size() >= 1;

            }

            case 13:
            {

                return sequence.size() >= 1;

            }

            case 14:
            {

                return sequence.size() >= 1;

            }

            case 15:
            {

                return sequence.size() >= 1;

            }

            case 16:
            {

                return sequence.size() >= 1;

            }

            case 17:
            {

                return sequence.size() >= 1;

            }

            case 19:
            {

                return sequence.size() >= 1;

            }

            case 20:
            {

                return sequence.size() >= 1;

            }

            case 21:
            {

                return sequence.size() >= 1;

            }

            case 22:
            {

                return sequence.size() >= 1;

            }

            case 23:
            {

                return sequence.size() >= 1;

            }

            case 24:
            {

                return sequence.size() >= 1;

            }

            case 25:
            {

                return sequence.size() >= 1;

            }

            default:
            {

                return sequence.size() >= 1;

            }

        }

    }
}
