/*
 * An instance keeps an int kind from construction, and isValid and check each switch on it to
 * select a rule. isValid looks only at list size, requiring two elements for kind 26 and one
 * otherwise. check casts the boxed value to String, Integer or Double for that kind and tests
 * non-empty text, non-negativity, a closed range or strict positivity. The public constants are
 * shared instances; other kinds can still be built directly.
 */
package app.validation;

import java.util.List;

import cb.ListCheck;
import cb.Validator;

public final class PositiveValidator implements ListCheck, Validator {

    /**
     * Constant names end in their kind. Kinds 5, 6, 8 and 25 have their own check cases but no
     * constant, so they are reached only through the constructor.
     */
    public static final PositiveValidator KIND_0 = new PositiveValidator(0);
    public static final PositiveValidator KIND_1 = new PositiveValidator(1);
    public static final PositiveValidator KIND_2 = new PositiveValidator(2);
    public static final PositiveValidator KIND_3 = new PositiveValidator(3);
    public static final PositiveValidator KIND_4 = new PositiveValidator(4);
    public static final PositiveValidator KIND_7 = new PositiveValidator(7);
    public static final PositiveValidator KIND_9 = new PositiveValidator(9);
    public static final PositiveValidator KIND_10 = new PositiveValidator(10);
    public static final PositiveValidator KIND_11 = new PositiveValidator(11);
    public static final PositiveValidator KIND_12 = new PositiveValidator(12);
    public static final PositiveValidator KIND_13 = new PositiveValidator(13);
    public static final PositiveValidator KIND_14 = new PositiveValidator(14);
    public static final PositiveValidator KIND_15 = new PositiveValidator(15);
    public static final PositiveValidator KIND_16 = new PositiveValidator(16);
    public static final PositiveValidator KIND_17 = new PositiveValidator(17);
    public static final PositiveValidator KIND_18 = new PositiveValidator(18);
    public static final PositiveValidator KIND_19 = new PositiveValidator(19);
    public static final PositiveValidator KIND_20 = new PositiveValidator(20);
    public static final PositiveValidator KIND_21 = new PositiveValidator(21);
    public static final PositiveValidator KIND_22 = new PositiveValidator(22);
    public static final PositiveValidator KIND_23 = new PositiveValidator(23);
    public static final PositiveValidator KIND_24 = new PositiveValidator(24);
    public static final PositiveValidator KIND_26 = new PositiveValidator(26);
    public static final PositiveValidator KIND_27 = new PositiveValidator(27);
    public static final PositiveValidator KIND_28 = new PositiveValidator(28);
    public static final PositiveValidator KIND_29 = new PositiveValidator(29);

    // Selects which rule this instance applies.
    public final int kind;

    /**
     * No range test is applied to kind; unlisted values use the default branches.
     */
    public PositiveValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValid(List list) {
        // All kinds except 26 accept a list of one or more elements; an empty list always gives
        // false, and a null list throws NullPointerException.
        switch (kind) {
            case 2: {
                return list.size() >= 1;
            }
            case 3: {
                return list.size() >= 1;
            }
            case 4: {
                return list.size() >= 1;
            }
            case 7: {
                return list.size() >= 1;
            }
            case 11: {
                return list.size() >= 1;
            }
            case 12: {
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
            case 18: {
                return list.size() >= 1;
            }
            case 23: {
                return list.size() >= 1;
            }
            case 26: {
                // Needs two elements: a one-element list is false here but true for kind 28.
                return list.size() >= 2;
            }
            case 28: {
                return list.size() >= 1;
            }
            default: {
                return list.size() >= 1;
            }
        }
    }

    @Override
    public boolean check(Object value) {
        // Each branch casts to one type, so a mismatched value throws ClassCastException and null
        // throws NullPointerException rather than returning false.
        switch (kind) {
            case 0: {
                return ((String) value).length() >= 1;
            }
            case 1: {
                return ((String) value).length() >= 1;
            }
            case 5: {
                // Strictly positive: 0.0, -0.0 and NaN fail, 0.001 passes.
                return ((Double) value) > 0.0d;
            }
            case 6: {
                return ((Integer) value) >= 0;
            }
            case 8: {
                return ((Integer) value) >= 0;
            }
            case 9: {
                return ((Double) value) > 0.0d;
            }
            case 10: {
                return ((String) value).length() >= 1;
            }
            case 15: {
                return ((Integer) value) >= 0;
            }
            case 19: {
                // Closed range: 0.0 and 1.0 pass, 1.01 and NaN fail.
                return ((Double) value) >= 0.0d && ((Double) value) <= 1.0d;
            }
            case 20: {
                return ((Integer) value) >= 0;
            }
            case 21: {
                return ((Integer) value) >= 0;
            }
            case 22: {
                return ((String) value).length() >= 1;
            }
            case 24: {
                return ((Integer) value) >= 0;
            }
            case 25: {
                // Inclusive on both ends: 0 and 360 pass, -1 and 361 fail.
                return ((Integer) value) >= 0 && ((Integer) value) <= 360;
            }
            default: {
                // Used by kinds without a case, such as 2, 3, 4 and 7, which must be given a
                // Double greater than zero.
                return ((Double) value) > 0.0d;
            }
        }
    }
}
