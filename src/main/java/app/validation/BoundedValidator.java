/*
 * Each instance holds an int kind fixed at construction, and two switch-based methods use it to
 * pick a rule. isValid tests only a list's size, while check casts one boxed value to the type
 * that kind expects and tests it against a numeric range or a minimum string length. The public
 * constants are shared ready-made instances for selected kinds, but any int can still be passed to
 * the constructor. The methods share no state beyond kind, so they can be called in any order and
 * any number of times.
 */
package app.validation;

import java.util.List;

import cb.ListCheck;
import cb.Validator;

public final class BoundedValidator implements ListCheck, Validator {

    /**
     * Each constant's name ends in the kind it is built with. No constants exist for kinds 7 and
     * 22, though check has cases for them, so those rules are reached only through the
     * constructor.
     */
    public static final BoundedValidator KIND_0 = new BoundedValidator(0);
    public static final BoundedValidator KIND_1 = new BoundedValidator(1);
    public static final BoundedValidator KIND_2 = new BoundedValidator(2);
    public static final BoundedValidator KIND_3 = new BoundedValidator(3);
    public static final BoundedValidator KIND_4 = new BoundedValidator(4);
    public static final BoundedValidator KIND_5 = new BoundedValidator(5);
    public static final BoundedValidator KIND_6 = new BoundedValidator(6);
    public static final BoundedValidator KIND_8 = new BoundedValidator(8);
    public static final BoundedValidator KIND_9 = new BoundedValidator(9);
    public static final BoundedValidator KIND_10 = new BoundedValidator(10);
    public static final BoundedValidator KIND_11 = new BoundedValidator(11);
    public static final BoundedValidator KIND_12 = new BoundedValidator(12);
    public static final BoundedValidator KIND_13 = new BoundedValidator(13);
    public static final BoundedValidator KIND_14 = new BoundedValidator(14);
    public static final BoundedValidator KIND_15 = new BoundedValidator(15);
    public static final BoundedValidator KIND_16 = new BoundedValidator(16);
    public static final BoundedValidator KIND_17 = new BoundedValidator(17);
    public static final BoundedValidator KIND_18 = new BoundedValidator(18);
    public static final BoundedValidator KIND_19 = new BoundedValidator(19);
    public static final BoundedValidator KIND_20 = new BoundedValidator(20);
    public static final BoundedValidator KIND_21 = new BoundedValidator(21);
    public static final BoundedValidator KIND_23 = new BoundedValidator(23);
    public static final BoundedValidator KIND_24 = new BoundedValidator(24);
    public static final BoundedValidator KIND_25 = new BoundedValidator(25);
    public static final BoundedValidator KIND_26 = new BoundedValidator(26);
    public static final BoundedValidator KIND_27 = new BoundedValidator(27);
    public static final BoundedValidator KIND_28 = new BoundedValidator(28);
    public static final BoundedValidator KIND_29 = new BoundedValidator(29);

    // Selects which rule this instance applies.
    public final int kind;

    /**
     * The kind is stored without a range test; a negative or unlisted kind simply lands in the
     * default branch of each switch.
     */
    public BoundedValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValid(List list) {
        // Every branch except kind 6 requires at least one element, so an empty list always yields
        // false. A null list throws NullPointerException on size().
        switch (kind) {
            case 2: {
                return list.size() >= 1;
            }
            case 3: {
                return list.size() >= 1;
            }
            // Kind 6 needs two elements: a one-element list gives false here but true for kind 2.
            case 6: {
                return list.size() >= 2;
            }
            case 11: {
                return list.size() >= 1;
            }
            case 13: {
                return list.size() >= 1;
            }
            case 14: {
                return list.size() >= 1;
            }
            case 16: {
                return list.size() >= 1;
            }
            case 17: {
                return list.size() >= 1;
            }
            case 24: {
                return list.size() >= 1;
            }
            case 28: {
                return list.size() >= 1;
            }
            // Covers kinds with no case of their own, such as 0, 1 and 29.
            default: {
                return list.size() >= 1;
            }
        }
    }

    @Override
    public boolean check(Object value) {
        // Each branch casts value to the type its kind expects. A value of another type throws
        // ClassCastException, and a null throws NullPointerException on unboxing or length(), so
        // such input never produces false.
        switch (kind) {
            case 0: {
                // Closed range with both ends included: 0.0 and 1.0 pass, 1.0001 fails, and NaN
                // fails because every comparison with NaN is false.
                return ((Double) value) >= 0.0d && ((Double) value) <= 1.0d;
            }
            case 1: {
                // Zero passes and -1 fails; there is no upper bound.
                return ((Integer) value) >= 0;
            }
            case 4: {
                return ((Integer) value) >= 0;
            }
            case 5: {
                // Strictly positive: 0.5 passes, while 0.0, -0.0 and NaN all fail.
                return ((Double) value) > 0.0d;
            }
            case 7: {
                return ((Double) value) >= 0.0d && ((Double) value) <= 1.0d;
            }
            case 8: {
                return ((Integer) value) >= 0;
            }
            case 9: {
                return ((Double) value) >= 0.0d && ((Double) value) <= 1.0d;
            }
            case 10: {
                return ((Integer) value) >= 0;
            }
            case 12: {
                return ((Double) value) >= 0.0d && ((Double) value) <= 1.0d;
            }
            case 15: {
                return ((Integer) value) >= 0;
            }
            case 18: {
                return ((Integer) value) >= 0;
            }
            case 19: {
                return ((Double) value) >= 0.0d && ((Double) value) <= 1.0d;
            }
            case 20: {
                return ((Integer) value) >= 0;
            }
            case 21: {
                return ((Integer) value) >= 0;
            }
            case 22: {
                return ((Double) value) >= 0.0d && ((Double) value) <= 1.0d;
            }
            case 23: {
                // Only the character count is tested, so "" fails but a single space passes.
                return ((String) value).length() >= 1;
            }
            case 25: {
                return ((String) value).length() >= 1;
            }
            case 26: {
                return ((Double) value) >= 0.0d && ((Double) value) <= 1.0d;
            }
            // Kinds without a case, such as 6 or 29, expect a non-empty String; passing them a
            // number throws ClassCastException.
            default: {
                return ((String) value).length() >= 1;
            }
        }
    }
}
