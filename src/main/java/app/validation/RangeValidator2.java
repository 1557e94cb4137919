/*
 * Preset checks keyed by an integer kind. test() validates one boxed value as a non-negative or
 * positive Integer, a non-empty String, or a Double within 0 to 1, and isValid() requires a
 * non-empty list. Both methods read only the final kind field, so each shared constant behaves the
 * same however often or in whatever order it is called.
 */
package app.validation;

import cb.ListCheck;
import cb.Validator;
import java.util.List;

/* Value and list checks, the check applied is chosen by kind. */
public final class RangeValidator2 implements ListCheck, Validator {

    /**
     * One shared instance per kind. The number in the field name is the kind passed to the
     * constructor, and it picks the branches of both checks.
     */
    public static final RangeValidator2 KIND_1 = new RangeValidator2(1);

    public static final RangeValidator2 KIND_2 = new RangeValidator2(2);

    public static final RangeValidator2 KIND_3 = new RangeValidator2(3);

    public static final RangeValidator2 KIND_4 = new RangeValidator2(4);

    public static final RangeValidator2 KIND_5 = new RangeValidator2(5);

    public static final RangeValidator2 KIND_6 = new RangeValidator2(6);

    public static final RangeValidator2 KIND_7 = new RangeValidator2(7);

    public static final RangeValidator2 KIND_8 = new RangeValidator2(8);

    public static final RangeValidator2 KIND_9 = new RangeValidator2(9);

    public static final RangeValidator2 KIND_11 = new RangeValidator2(11);

    public static final RangeValidator2 KIND_12 = new RangeValidator2(12);

    public static final RangeValidator2 KIND_13 = new RangeValidator2(13);

    public static final RangeValidator2 KIND_14 = new RangeValidator2(14);

    public static final RangeValidator2 KIND_15 = new RangeValidator2(15);

    public static final RangeValidator2 KIND_16 = new RangeValidator2(16);

    public static final RangeValidator2 KIND_18 = new RangeValidator2(18);

    public static final RangeValidator2 KIND_21 = new RangeValidator2(21);

    public static final RangeValidator2 KIND_22 = new RangeValidator2(22);

    public static final RangeValidator2 KIND_23 = new RangeValidator2(23);

    public static final RangeValidator2 KIND_24 = new RangeValidator2(24);

    public static final RangeValidator2 KIND_25 = new RangeValidator2(25);

    public static final RangeValidator2 KIND_26 = new RangeValidator2(26);

    public static final RangeValidator2 KIND_27 = new RangeValidator2(27);

    public static final RangeValidator2 KIND_28 = new RangeValidator2(28);
    /**
     * Fixed at construction and read by both switches. No other state exists, so instances can be
     * shared freely.
     */
    public final int kind;

    public RangeValidator2(int i) {
        this.kind = i;
    }

    @Override
    public boolean test(Object t) {
        // Each branch casts t to its expected type. A wrong type throws ClassCastException and a
        // null throws NullPointerException, so neither reports false. z2 stays false unless the
        // branch rule passes.
        boolean z2 = false;
        switch (this.kind) {
            case 0:
                // Kind 0 alone is strictly positive: 0 fails, 1 passes. The Integer kinds 1, 3, 4,
                // 7, 10, 13, 16, 18, 20, 26 and 28 below also accept 0.
                if ((Integer) t > 0) {
                    z2 = true;
                }
                break;
            case 1:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 3:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 4:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 7:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 8:
                // Kinds 8, 11, 12, 17, 22 and 27 need a String of at least one character. The
                // empty string fails.
                if (((String) t).length() >= 1) {
                    z2 = true;
                }
                break;
            case 10:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 11:
                if (((String) t).length() >= 1) {
                    z2 = true;
                }
                break;
            case 12:
                if (((String) t).length() >= 1) {
                    z2 = true;
                }
                break;
            case 13:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 16:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 17:
                if (((String) t).length() >= 1) {
                    z2 = true;
                }
                break;
            case 18:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 19:
                // Kind 19 is inclusive on both ends: 0.0 and 1.0 pass, and 1.5 fails. NaN fails
                // because every comparison with NaN is false. An Integer argument throws
                // ClassCastException here rather than being widened to Double.
                if ((Double) t >= 0.0d && (Double) t <= 1.0d) {
                    z2 = true;
                }
                break;
            case 20:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 22:
                if (((String) t).length() >= 1) {
                    z2 = true;
                }
                break;
            case 26:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            case 27:
                if (((String) t).length() >= 1) {
                    z2 = true;
                }
                break;
            case 28:
                if ((Integer) t >= 0) {
                    z2 = true;
                }
                break;
            default:
                // Every kind without its own case reaches this branch, including 2, 5, 6, 9, 14,
                // 15, 21, 23, 24 and 25. Those kinds therefore expect a Double and apply the same
                // 0.0 to 1.0 inclusive rule as kind 19.
                if ((Double) t >= 0.0d && (Double) t <= 1.0d) {
                    z2 = true;
                }
                break;
        }
        return z2;
    }

    @Override
    public boolean isValid(List t) {
        // z starts true and is cleared only for a short list. Every branch, the default included,
        // uses the same one-element minimum. So for every kind an empty list returns false, one
        // element passes, and a null list throws NullPointerException.
        boolean z = true;
        switch (this.kind) {
            case 2:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 5:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 6:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 9:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 14:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 15:
                if (t.size() < 1) {
                    z = false;
                }
                break;
            case 21:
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
                if (t.size() < 1) {
                    z = false;
                }
                break;
        }
        return z;
    }
}
