/*
 * Each instance holds a fixed kind code that decides how matches checks one value. The value can
 * be a Double in the unit interval, a non-empty String, a strictly positive Double or Integer, or
 * an Integer from 0 to 360, and every other code needs a non-negative Integer. isValid ignores the
 * kind and accepts any list with at least one element. The public constants are shared,
 * unchangeable instances for selected codes.
 */
package app.validation;

import checks.ListCheck;
import checks.Validator;

import java.util.List;

public final class RangeRules implements ListCheck, Validator {
    public static final RangeRules RANGE_0 = new RangeRules(0);
    public static final RangeRules RANGE_1 = new RangeRules(1);
    public static final RangeRules RANGE_10 = new RangeRules(10);
    public static final RangeRules RANGE_11 = new RangeRules(11);
    public static final RangeRules RANGE_12 = new RangeRules(12);
    public static final RangeRules RANGE_13 = new RangeRules(13);
    public static final RangeRules RANGE_14 = new RangeRules(14);
    public static final RangeRules RANGE_16 = new RangeRules(16);
    public static final RangeRules RANGE_19 = new RangeRules(19);
    public static final RangeRules RANGE_2 = new RangeRules(2);
    public static final RangeRules RANGE_20 = new RangeRules(20);
    public static final RangeRules RANGE_21 = new RangeRules(21);
    public static final RangeRules RANGE_22 = new RangeRules(22);
    public static final RangeRules RANGE_23 = new RangeRules(23);
    public static final RangeRules RANGE_24 = new RangeRules(24);
    public static final RangeRules RANGE_25 = new RangeRules(25);
    public static final RangeRules RANGE_26 = new RangeRules(26);
    public static final RangeRules RANGE_28 = new RangeRules(28);
    public static final RangeRules RANGE_3 = new RangeRules(3);
    public static final RangeRules RANGE_4 = new RangeRules(4);
    public static final RangeRules RANGE_6 = new RangeRules(6);
    public static final RangeRules RANGE_7 = new RangeRules(7);
    public static final RangeRules RANGE_9 = new RangeRules(9);
    public final int kind;

    public RangeRules(int kind) {
        this.kind = kind;
    }

    @Override // checks.Validator
    public boolean matches(Object obj) {
        // Unlike the option and parameter rules, unlisted codes here, such as RANGE_0 or RANGE_2,
        // expect an Integer and pass when it is at least 0.
        switch (this.kind) {
            case 3:
            case 7:
            case 12: {
                double value = (Double) obj;
                return value >= 0.0d && value <= 1.0d;
            }
            case 5:
            case 8:
            case 14:
            case 16:
            case 18:
            case 19:
                return ((String) obj).length() >= 1;
            case 9:
            case 26:
                // The comparison is strict. RANGE_9 rejects 0.0 but accepts 0.001, while the
                // unit-interval branch above accepts 0.0.
                return ((Double) obj) > 0.0d;
            case 20:
                // RANGE_20 likewise rejects 0 and accepts 1.
                return ((Integer) obj) > 0;
            case 25: {
                int value = (Integer) obj;
                // Both ends are inclusive. RANGE_25 accepts 0 and 360 and rejects -1 and 361.
                return value >= 0 && value <= 360;
            }
            case 1:
            case 10:
            case 13:
            case 15:
            case 17:
            case 24:
            case 27:
            // Labels 1, 10, 13, 15, 17, 24 and 27 behave the same as default. In every branch a
            // wrong type throws ClassCastException and null throws NullPointerException.
            default:
                return ((Integer) obj) >= 0;
        }
    }

    // Every list rule requires at least one element.
    @Override // checks.ListCheck
    public boolean isValid(List list) {
        // An empty list fails, and a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
