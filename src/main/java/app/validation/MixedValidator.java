/*
 * Each instance keeps the int kind it was built with, and isValid and check switch on it to choose
 * a rule. isValid accepts any non-empty list, whatever the kind. check casts the boxed value to
 * Integer, String or Double depending on kind and tests non-negativity, non-empty text or a 0-to-1
 * range. The public constants are shared instances for selected kinds, and the constructor accepts
 * any int.
 */
package app.validation;

import java.util.List;

import cb.ListCheck;
import cb.Validator;

public final class MixedValidator implements Validator, ListCheck {

    /**
     * Each constant's suffix matches its kind. Kinds 1, 5, 13, 17 and 22 have cases in check but
     * no constant, so those rules need the constructor.
     */
    public static final MixedValidator KIND_0 = new MixedValidator(0);
    public static final MixedValidator KIND_2 = new MixedValidator(2);
    public static final MixedValidator KIND_3 = new MixedValidator(3);
    public static final MixedValidator KIND_4 = new MixedValidator(4);
    public static final MixedValidator KIND_6 = new MixedValidator(6);
    public static final MixedValidator KIND_7 = new MixedValidator(7);
    public static final MixedValidator KIND_8 = new MixedValidator(8);
    public static final MixedValidator KIND_9 = new MixedValidator(9);
    public static final MixedValidator KIND_10 = new MixedValidator(10);
    public static final MixedValidator KIND_11 = new MixedValidator(11);
    public static final MixedValidator KIND_12 = new MixedValidator(12);
    public static final MixedValidator KIND_14 = new MixedValidator(14);
    public static final MixedValidator KIND_15 = new MixedValidator(15);
    public static final MixedValidator KIND_16 = new MixedValidator(16);
    public static final MixedValidator KIND_18 = new MixedValidator(18);
    public static final MixedValidator KIND_19 = new MixedValidator(19);
    public static final MixedValidator KIND_20 = new MixedValidator(20);
    public static final MixedValidator KIND_21 = new MixedValidator(21);
    public static final MixedValidator KIND_23 = new MixedValidator(23);
    public static final MixedValidator KIND_24 = new MixedValidator(24);
    public static final MixedValidator KIND_25 = new MixedValidator(25);
    public static final MixedValidator KIND_26 = new MixedValidator(26);
    public static final MixedValidator KIND_27 = new MixedValidator(27);
    public static final MixedValidator KIND_28 = new MixedValidator(28);
    public static final MixedValidator KIND_29 = new MixedValidator(29);

    // Selects which rule this instance applies.
    public final int kind;

    /**
     * The kind is not checked; values without a case fall through to the default branches.
     */
    public MixedValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValid(List list) {
        // Every branch, default included, returns size() >= 1, so the result does not depend on
        // kind: an empty list gives false and a one-element list gives true. A null list throws
        // NullPointerException.
        switch (kind) {
            case 0: {
                return list.size() >= 1;
            }
            case 4: {
                return list.size() >= 1;
            }
            case 6: {
                return list.size() >= 1;
            }
            case 8: {
                return list.size() >= 1;
            }
            case 9: {
                return list.size() >= 1;
            }
            case 10: {
                return list.size() >= 1;
            }
            case 12: {
                return list.size() >= 1;
            }
            case 21: {
                return list.size() >= 1;
            }
            default: {
                return list.size() >= 1;
            }
        }
    }

    @Override
    public boolean check(Object value) {
        // A value of the wrong type throws ClassCastException, and a null throws
        // NullPointerException when unboxed or asked for its length, instead of returning false.
        switch (kind) {
            case 1: {
                // Non-negative test: 0 passes, -1 fails, and any positive Integer passes.
                return ((Integer) value) >= 0;
            }
            case 2: {
                return ((Integer) value) >= 0;
            }
            case 3: {
                return ((Integer) value) >= 0;
            }
            case 5: {
                return ((Integer) value) >= 0;
            }
            case 7: {
                return ((Integer) value) >= 0;
            }
            case 11: {
                // A String passes when it has at least one character; "" fails.
                return ((String) value).length() >= 1;
            }
            case 13: {
                return ((Integer) value) >= 0;
            }
            case 14: {
                return ((Integer) value) >= 0;
            }
            case 15: {
                return ((Integer) value) >= 0;
            }
            case 16: {
                return ((Integer) value) >= 0;
            }
            case 17: {
                // Unboxes once into a local, then applies the same closed range as default: 0.25
                // and 1.0 pass, 1.5 and NaN fail.
                double doubleValue = (Double) value;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 18: {
                return ((Integer) value) >= 0;
            }
            case 19: {
                return ((Integer) value) >= 0;
            }
            case 20: {
                return ((Integer) value) >= 0;
            }
            case 22: {
                return ((String) value).length() >= 1;
            }
            case 23: {
                return ((String) value).length() >= 1;
            }
            case 25: {
                return ((String) value).length() >= 1;
            }
            case 26: {
                return ((String) value).length() >= 1;
            }
            case 27: {
                return ((Integer) value) >= 0;
            }
            case 28: {
                return ((Integer) value) >= 0;
            }
            default: {
                // Reached by kinds without a case, such as 0, 4 and 6, which must be given a
                // Double; an Integer here throws ClassCastException.
                double doubleValue = (Double) value;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
        }
    }
}
