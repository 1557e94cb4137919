/*
 * Preset checks keyed by an integer kind. test() validates a boxed value as a bounded or
 * non-negative Integer, a Double fraction or non-negative Double, or a non-empty String. isValid()
 * requires a list of a minimum size: two elements for kinds 2 and 12, one for all others. Both
 * methods read only the final kind field, so the shared constants can be reused in any order.
 */
package app.validation;

import cb.ListCheck;
import cb.Validator;
import java.util.List;

/* Value and list checks, the check applied is chosen by kind. */
public final class ValueValidator implements Validator, ListCheck {

    /**
     * One shared instance per kind. The number in the field name is the kind passed to the
     * constructor, and it picks the branches of both checks.
     */
    public static final ValueValidator KIND_0 = new ValueValidator(0);

    public static final ValueValidator KIND_1 = new ValueValidator(1);

    public static final ValueValidator KIND_2 = new ValueValidator(2);

    public static final ValueValidator KIND_4 = new ValueValidator(4);

    public static final ValueValidator KIND_7 = new ValueValidator(7);

    public static final ValueValidator KIND_8 = new ValueValidator(8);

    public static final ValueValidator KIND_9 = new ValueValidator(9);

    public static final ValueValidator KIND_10 = new ValueValidator(10);

    public static final ValueValidator KIND_11 = new ValueValidator(11);

    public static final ValueValidator KIND_12 = new ValueValidator(12);

    public static final ValueValidator KIND_14 = new ValueValidator(14);

    public static final ValueValidator KIND_15 = new ValueValidator(15);

    public static final ValueValidator KIND_16 = new ValueValidator(16);

    public static final ValueValidator KIND_18 = new ValueValidator(18);

    public static final ValueValidator KIND_19 = new ValueValidator(19);

    public static final ValueValidator KIND_20 = new ValueValidator(20);

    public static final ValueValidator KIND_21 = new ValueValidator(21);

    public static final ValueValidator KIND_22 = new ValueValidator(22);

    public static final ValueValidator KIND_23 = new ValueValidator(23);

    public static final ValueValidator KIND_24 = new ValueValidator(24);

    public static final ValueValidator KIND_25 = new ValueValidator(25);

    public static final ValueValidator KIND_26 = new ValueValidator(26);

    public static final ValueValidator KIND_27 = new ValueValidator(27);

    public static final ValueValidator KIND_28 = new ValueValidator(28);

    public static final ValueValidator KIND_29 = new ValueValidator(29);
    /**
     * Set once in the constructor. It is the only value either switch reads.
     */
    public final int kind;

    public ValueValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object t) {
        // Each branch casts t to its expected type. A wrong type throws ClassCastException and a
        // null throws NullPointerException instead of returning false. z2 becomes true only when
        // the rule passes.
        boolean z2 = false;
        switch (this.kind) {
            case 1:
                // Kind 1 uses an inclusive Integer range of 0 to 360: 0 and 360 pass, while -1 and
                // 361 fail.
                if ((Integer) t >= 0 && (Integer) t <= 360) {
                    z2 = true;
                }
                break;
            case 3:
                // Kinds 3, 13, 15 and 26 take a Double within 0.0 to 1.0 inclusive. For example,
                // 0.5 passes and 1.01 fails. NaN fails because its comparisons are always false.
                if ((Double) t >= 0.0d && (Double) t <= 1.0d) {
                    z2 = true;
                }
                break;
            case 5:
                // Kinds 5, 10, 17, 19, 27 and 28 accept any non-negative Integer: 0 passes, -1
                // fails.
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 6:
                if (((String) t).length() >= 1) {
                    z2 = true;
                }
                break;
            case 10:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 13:
                if ((Double) t >= 0.0d && (Double) t <= 1.0d) {
                    z2 = true;
                }
                break;
            case 14:
                // Kinds 14 and 16 have a lower bound only: 0.0 and 250.5 pass, while -0.1 and NaN
                // fail.
                if ((Double) t >= 0.0d) {
                    z2 = true;
                }
                break;
            case 15:
                if ((Double) t >= 0.0d && (Double) t <= 1.0d) {
                    z2 = true;
                }
                break;
            case 16:
                if ((Double) t >= 0.0d) {
                    z2 = true;
                }
                break;
            case 17:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 19:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 26:
                if ((Double) t >= 0.0d && (Double) t <= 1.0d) {
                    z2 = true;
                }
                break;
            case 27:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 28:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            default:
                // Kind 6 and every kind without its own case, such as 0, 2, 4, 7, 12 or 29, expect
                // a String of at least one character. An Integer or Double passed here throws
                // ClassCastException.
                if (((String) t).length() >= 1) {
                    z2 = true;
                }
                break;
        }
        return z2;
    }

    @Override
    public boolean isValid(List t) {
        // z starts true and is cleared only when the list is shorter than the branch's minimum. A
        // null list throws NullPointerException.
        boolean z = true;
        switch (this.kind) {
            case 0:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 2:
                // Kinds 2 and 12 need at least two elements: a one-element list fails, and two or
                // more pass.
                if (t.size() < 2) {
                    z = false;
                }
                break;
            case 4:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 7:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 8:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 9:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 11:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 12:
                if (t.size() < 2) {
                    z = false;
                }
                break;
            case 18:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 20:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 21:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 22:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 23:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 24:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            default:
                // All remaining kinds, listed or falling to the default, need one element, so only
                // an empty list fails.
                if (t.size() < 1) {
                    z = false;
                }
                break;
        }
        return z;
    }
}
