/*
 * Each instance carries a fixed integer code that both isValid and test switch on, giving one
 * object both a list-size rule and a value rule. isValid needs at least two elements for codes 5
 * and 16 and at least one for every other code. test casts its argument to the type the code's
 * branch expects: Integer for sign checks, String for non-emptiness, and Double for positivity or
 * the unit interval. A mismatched type throws ClassCastException, and null throws
 * NullPointerException.
 */
package app.validation;

import parsing.ListCheck;
import parsing.Validator;

import java.util.List;

/**
 * Value and list checks, one per code.
 */
public final class FieldValidator2 implements ListCheck, Validator {

    /**
     * Code 1 has a list case but no test case, so test on this instance falls to the default
     * unit-interval Double check.
     */
    public static final FieldValidator2 nonEmptyList = new FieldValidator2(1);
    public static final FieldValidator2 nonEmptyListB = new FieldValidator2(2);
    public static final FieldValidator2 nonEmptyListC = new FieldValidator2(3);
    public static final FieldValidator2 nonEmptyListD = new FieldValidator2(4);


    public static final FieldValidator2 nonEmptyListE = new FieldValidator2(11);
    public static final FieldValidator2 nonEmptyListF = new FieldValidator2(12);
    public static final FieldValidator2 nonEmptyListG = new FieldValidator2(13);
    public static final FieldValidator2 nonNegativeIntJ = new FieldValidator2(14);

    public static final FieldValidator2 nonEmptyListI = new FieldValidator2(23);
    public static final FieldValidator2 nonEmptyListJ = new FieldValidator2(24);
    public static final FieldValidator2 nonEmptyListK = new FieldValidator2(25);
    public static final FieldValidator2 nonEmptyListL = new FieldValidator2(26);
    public static final FieldValidator2 nonEmptyListM = new FieldValidator2(27);
    public static final FieldValidator2 nonEmptyListN = new FieldValidator2(28);

    /**
     * Code 0 drives the strictly positive Integer branch in test: 1 passes and 0 fails.
     */
    public static final FieldValidator2 positiveInt = new FieldValidator2(0);
    /**
     * Codes 5 and 16 set a two-element minimum in isValid: a one-item list returns false and a
     * two-item list returns true.
     */
    public static final FieldValidator2 minTwoItemList = new FieldValidator2(5);

    public static final FieldValidator2 nonEmptyListO = new FieldValidator2(7);
    public static final FieldValidator2 nonEmptyListP = new FieldValidator2(8);
    public static final FieldValidator2 nonNegativeIntC = new FieldValidator2(9);
    public static final FieldValidator2 nonEmptyString = new FieldValidator2(10);

    public static final FieldValidator2 minTwoItemListB = new FieldValidator2(16);
    public static final FieldValidator2 unitIntervalB = new FieldValidator2(17);

    public static final FieldValidator2 nonNegativeIntG = new FieldValidator2(20);
    public static final FieldValidator2 nonNegativeIntH = new FieldValidator2(21);

    public static final FieldValidator2 unitIntervalA = new FieldValidator2(19);
    public final int code;

    /**
     * The code is stored unchecked; codes with no case, such as 6 or 15 in isValid, take the
     * default branch.
     */
    public FieldValidator2(int i) {
        code = i;
    }

    @Override
    public boolean isValid(List sequence) {

        switch(code) {

            case 1:
            {

                return sequence.size() >= 1;

            }

            case 2:
            {

                return sequence.size() >= 1;

            }

            case 3:
            {

                return sequence.size() >= 1;

            }

            case 4:
            {

                return sequence.size() >= 1;

            }

            case 5:
            {

                // This is a strict minimum of two, unlike the other branches, so an empty list
                // also fails.
                return sequence.size() >= 2;

            }

            case 7:
            {

                return sequence.size() >= 1;

            }

            case 8:
            {

                return sequence.size() >= 1;

            }

            case 11:
            {

                return sequence.size() >= 1;

            }

            case 12:
            {

                return sequence.size() >= 1;

            }

            case 13:
            {

                return sequence.size() >= 1;

            }

            case 16:
            {

                return sequence.size() >= 2;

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

            case 26:
            {

                return sequence.size() >= 1;

            }

            case 27:
            {

                return sequence.size() >= 1;

            }

            default:
            {

                // The default applies the one-element minimum, so any unlisted code behaves like
                // the explicit non-empty cases.
                return sequence.size() >= 1;

            }

        }

    }

    @Override
    public boolean test(Object value) {

        // Integer sign checks differ in strictness: code 0 needs a value greater than zero, while
        // codes 9, 14, 18, 20 and 21 also allow zero.
        switch(code) {

            case 0:
            {

                int intValue = (Integer) value;
                return intValue > 0;

            }

            case 6:
            {

                // Code 6 calls doubleValue() directly rather than unboxing into a local. The
                // outcome is the same as code 15: the value must be strictly greater than zero, so
                // 0.0 fails and 0.001 passes.
                return ((Double) value).doubleValue() > 0.0;

            }

            case 9:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 10:
            {

                String text = (String) value;
                // Only the empty String is rejected.
                return text.length() >= 1;

            }

            case 14:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 15:
            {

                double doubleValue = (Double) value;
                return doubleValue > 0.0;

            }

            case 17:
            {

                double doubleValue = (Double) value;
                // The interval is closed, so 0.0 and 1.0 both pass, and NaN fails both
                // comparisons.
                return doubleValue >= 0.0 && doubleValue <= 1.0;

            }

            case 18:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 19:
            {

                double doubleValue = (Double) value;
                return doubleValue >= 0.0 && doubleValue <= 1.0;

            }

            case 20:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 21:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 22:
            {

                double doubleValue = (Double) value;
                return doubleValue >= 0.0 && doubleValue <= 1.0;

            }

            // Unlisted codes, including list-only codes such as 1 or 23, end here and must receive
            // a Double: 0.5 passes and 1.5 fails.
            default:
            {

                double doubleValue = (Double) value;
                return doubleValue >= 0.0 && doubleValue <= 1.0;

            }

        }

    }
}
