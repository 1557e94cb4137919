/*
 * Holds preset checks, each fixed to one integer kind, that test a single boxed value and the size
 * of a list. test() switches on kind to pick a rule: an Integer sign or range rule, or a non-empty
 * String rule. isValid() applies a list size rule. Instances hold no state beyond the final kind
 * set in the constructor, so the shared constants give the same answers however often or in
 * whatever order they are called.
 */
package app.validation;

import com.yandex.mobile.ads.impl.oj;

import cb.ListCheck;
import cb.Validator;
import java.util.List;

/* Value and list checks, the check applied is chosen by kind. */
public final class FieldValidator implements ListCheck, Validator, oj {

    /**
     * Shared instances, one per kind. The number in each field name is the kind passed to the
     * constructor, and it selects the branch taken in both test() and isValid().
     */
    public static final FieldValidator KIND_0 = new FieldValidator(0);

    public static final FieldValidator KIND_2 = new FieldValidator(2);

    public static final FieldValidator KIND_4 = new FieldValidator(4);

    public static final FieldValidator KIND_5 = new FieldValidator(5);

    public static final FieldValidator KIND_7 = new FieldValidator(7);

    public static final FieldValidator KIND_8 = new FieldValidator(8);

    public static final FieldValidator KIND_9 = new FieldValidator(9);

    public static final FieldValidator KIND_10 = new FieldValidator(10);

    public static final FieldValidator KIND_11 = new FieldValidator(11);

    public static final FieldValidator KIND_12 = new FieldValidator(12);

    public static final FieldValidator KIND_13 = new FieldValidator(13);

    public static final FieldValidator KIND_14 = new FieldValidator(14);

    public static final FieldValidator KIND_15 = new FieldValidator(15);

    public static final FieldValidator KIND_16 = new FieldValidator(16);

    public static final FieldValidator KIND_17 = new FieldValidator(17);

    public static final FieldValidator KIND_18 = new FieldValidator(18);

    public static final FieldValidator KIND_19 = new FieldValidator(19);

    public static final FieldValidator KIND_20 = new FieldValidator(20);

    public static final FieldValidator KIND_21 = new FieldValidator(21);

    public static final FieldValidator KIND_23 = new FieldValidator(23);

    public static final FieldValidator KIND_24 = new FieldValidator(24);

    public static final FieldValidator KIND_25 = new FieldValidator(25);

    public static final FieldValidator KIND_27 = new FieldValidator(27);

    public static final FieldValidator KIND_28 = new FieldValidator(28);
    /**
     * Set once in the constructor and never changed. It is the only input to the branch choice in
     * both checks.
     */
    public final int kind;

    public FieldValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        // Each branch casts value to the type it expects. A wrong type throws ClassCastException,
        // and a null throws NullPointerException during unboxing or length(), so neither returns
        // false. result starts false and is set only when the rule passes.
        boolean result = false;
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 3, 4, 7, 11, 12, 15, 18, 19, 20, 21, 23 and 24 accept any
                // non-negative Integer: 0 passes, -1 fails.
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 1:
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 3:
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 4:
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 5:
                // Kinds 5, 9, 13, 17, 22, 26 and 27 accept any String of at least one character.
                // The empty string fails.
                if (((String) value).length() >= 1) {
                    result = true;
                }
                break;
            case 6:
                // Kind 6 is strictly positive, unlike the other Integer branches: 0 fails, 1
                // passes.
                if ((Integer) value > 0) {
                    result = true;
                }
                break;
            case 7:
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 9:
                if (((String) value).length() >= 1) {
                    result = true;
                }
                break;
            case 11:
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 12:
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 13:
                if (((String) value).length() >= 1) {
                    result = true;
                }
                break;
            case 15:
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 17:
                if (((String) value).length() >= 1) {
                    result = true;
                }
                break;
            case 18:
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 19:
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 20:
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 21:
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 22:
                if (((String) value).length() >= 1) {
                    result = true;
                }
                break;
            case 23:
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 24:
                if ((Integer) value >= 0) {
                    result = true;
                }
                break;
            case 25:
                // Kind 25 uses an inclusive range of 1 to 100: 0 and 101 fail, while 1 and 100
                // pass.
                if ((Integer) value > 0 && (Integer) value <= 100) {
                    result = true;
                }
                break;
            case 26:
                if (((String) value).length() >= 1) {
                    result = true;
                }
                break;
            case 27:
                if (((String) value).length() >= 1) {
                    result = true;
                }
                break;
            default:
                // Every kind without its own case lands here, such as 2, 8, 10, 14, 16 or 28.
                // Those kinds must therefore be given a String, and an Integer throws
                // ClassCastException.
                if (((String) value).length() >= 1) {
                    result = true;
                }
                break;
        }
        return result;
    }

    @Override
    public boolean isValid(List list) {
        // Every branch, the default included, applies the same rule. For every kind, the list
        // passes when it has at least one element and an empty list returns false. The case labels
        // only choose which identical branch runs, and a null list throws NullPointerException.
        boolean result = true;
        switch (this.kind) {
            case 2:
                if (list.size() < 1) {
                    result = false;
                }
                break;
            case 8:
                if (list.size() < 1) {
                    result = false;
                }
                break;
            case 10:
                if (list.size() < 1) {
                    result = false;
                }
                break;
            case 14:
                if (list.size() < 1) {
                    result = false;
                }
                break;
            default:
                if (list.size() < 1) {
                    result = false;
                }
                break;
        }
        return result;
    }

    /**
     * Casts the argument to the nested type and calls its c(). Any other argument type throws
     * ClassCastException, and a null argument throws NullPointerException.
     */
    @Override
    public void accept(Object object) {
        ((com.yandex.mobile.ads.exo.drm.f_2.a_2) object).c();
    }
}
