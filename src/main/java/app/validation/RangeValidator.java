/*
 * Applies one rule chosen by kind, an int set once in the constructor: check tests a single boxed
 * value and isValid tests a list. In check, kinds 0 and 4 need a Double between 0 and 1 inclusive,
 * and kinds 3, 5, 16 and 20 need a non-empty String. Every other kind, including any kind with no
 * case, needs an Integer of at least zero. isValid accepts any list with one or more elements
 * regardless of kind, and the RULE constants are shared instances that hold nothing but their
 * kind.
 */
package app.validation;

import java.util.List;

import parsing.ListCheck;
import parsing.Validator;

/**
 * Rules for range validation.
 *
 */
public final class RangeValidator implements Validator, ListCheck {
    // Selects which rule this instance applies.
    public final int kind;
    /**
     * No range check on kind; any int is stored, and values without a case take the default branch
     * of each method.
     */
    public RangeValidator(int kind) {
        this.kind = kind;
    }
    
    /**
     * Instances carry only their kind, so RULE_n behaves the same as new RangeValidator(n).
     */
    public static final RangeValidator RULE_0 = new RangeValidator(0);
    public static final RangeValidator RULE_2 = new RangeValidator(2);
    public static final RangeValidator RULE_4 = new RangeValidator(4);
    public static final RangeValidator RULE_6 = new RangeValidator(6);
    public static final RangeValidator RULE_7 = new RangeValidator(7);
    public static final RangeValidator RULE_8 = new RangeValidator(8);
    public static final RangeValidator RULE_9 = new RangeValidator(9);
    public static final RangeValidator RULE_10 = new RangeValidator(10);
    public static final RangeValidator RULE_11 = new RangeValidator(11);
    public static final RangeValidator RULE_13 = new RangeValidator(13);
    public static final RangeValidator RULE_14 = new RangeValidator(14);
    public static final RangeValidator RULE_15 = new RangeValidator(15);
    public static final RangeValidator RULE_16 = new RangeValidator(16);
    public static final RangeValidator RULE_17 = new RangeValidator(17);
    public static final RangeValidator RULE_18 = new RangeValidator(18);
    public static final RangeValidator RULE_19 = new RangeValidator(19);
    public static final RangeValidator RULE_20 = new RangeValidator(20);
    public static final RangeValidator RULE_22 = new RangeValidator(22);
    public static final RangeValidator RULE_23 = new RangeValidator(23);
    public static final RangeValidator RULE_24 = new RangeValidator(24);
    public static final RangeValidator RULE_27 = new RangeValidator(27);
    public static final RangeValidator RULE_28 = new RangeValidator(28);
    public static final RangeValidator RULE_29 = new RangeValidator(29);

    @Override
    public boolean check(Object value) {
        // The branch fixes the cast, so the value must match the kind's type: passing Integer 5 to
        // kind 0 throws ClassCastException rather than returning false, and null throws
        // NullPointerException on unboxing or on length().
        switch (kind) {
            case 0: {
                // Inclusive range: 0.0 and 1.0 pass, 1.5 and -0.1 fail; NaN fails since both
                // comparisons are false.
                double v = ((Double) value).doubleValue();
                return (v >= 0d) && (v <= 1d);
            }
            case 1: {
                // Zero is allowed: 0 and 42 pass, -1 fails.
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
            case 2: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
            case 3: {
                // Only the empty string fails; whitespace-only text passes since no trimming
                // happens.
                String v = (String) value;
                return v.length() >= 1;
            }
            case 4: {
                double v = ((Double) value).doubleValue();
                return (v >= 0d) && (v <= 1d);
            }
            case 5: {
                String v = (String) value;
                return v.length() >= 1;
            }
            case 6: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
            case 10: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
            case 11: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
            case 12: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
            case 14: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
            case 16: {
                String v = (String) value;
                return v.length() >= 1;
            }
            case 20: {
                String v = (String) value;
                return v.length() >= 1;
            }
            case 21: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
            case 22: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
            case 24: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
            case 25: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
            case 26: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
            case 27: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
            // Kinds with no case, such as 7, 8, 9, 13 and 15 from the constants above, fall
            // through to this Integer test.
            default: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
        }
    }

    /**
     * Returns true exactly when the list has at least one element; a null list throws
     * NullPointerException from size().
     */
    @Override
    public boolean isValid(List items) {
        // Kinds 7, 8, 9, 13, 15, 17, 18, 19 and 23 have their own cases, but each gives the same
        // answer as default, so kind never changes the outcome.
        switch (kind) {
            case 7: {
                return items.size() >= 1;
            }
            case 8: {
                return items.size() >= 1;
            }
            case 9: {
                return items.size() >= 1;
            }
            case 13: {
                return items.size() >= 1;
            }
            case 15: {
                return items.size() >= 1;
            }
            case 17: {
                return items.size() >= 1;
            }
            case 18: {
                return items.size() >= 1;
            }
            case 19: {
                return items.size() >= 1;
            }
            case 23: {
                return items.size() >= 1;
            }
            default: {
                return items.size() >= 1;
            }
        }
    }
}
