/*
 * Maps an int kind, set at construction, to one rule for a single value in check and one for a
 * list in isValid. In check, most listed kinds require an Integer of zero or more, kind 17
 * requires a Double from 0 to 1, and kind 26 requires an Integer from 1 to 100. Kinds 24 and 28
 * and every kind with no case require a non-empty String. isValid passes any list holding at least
 * one element, regardless of kind.
 */
package app.validation;

import java.util.List;

import parsing.ListCheck;
import parsing.Validator;

/**
 * A collection of validation rules for single values and lists.
 */
public final class SpecValidator implements Validator, ListCheck {
	// Selects which rule this instance applies.
	public final int kind;
	
	/**
	 * Any int is stored as is; a kind without a case uses the default branch of each method, which
	 * in check means the String test.
	 */
	public SpecValidator(int kind) {
		this.kind = kind;
	}
	
	/**
	 * Since an instance has no state beyond kind, RULE_n behaves the same as new SpecValidator(n).
	 */
	public static final SpecValidator RULE_0 = new SpecValidator(0);
	public static final SpecValidator RULE_1 = new SpecValidator(1);
	public static final SpecValidator RULE_2 = new SpecValidator(2);
	public static final SpecValidator RULE_3 = new SpecValidator(3);
	public static final SpecValidator RULE_4 = new SpecValidator(4);
	public static final SpecValidator RULE_5 = new SpecValidator(5);
	public static final SpecValidator RULE_6 = new SpecValidator(6);
	public static final SpecValidator RULE_7 = new SpecValidator(7);
	public static final SpecValidator RULE_8 = new SpecValidator(8);
	public static final SpecValidator RULE_10 = new SpecValidator(10);
	public static final SpecValidator RULE_11 = new SpecValidator(11);
	public static final SpecValidator RULE_12 = new SpecValidator(12);
	public static final SpecValidator RULE_13 = new SpecValidator(13);
	public static final SpecValidator RULE_14 = new SpecValidator(14);
	public static final SpecValidator RULE_15 = new SpecValidator(15);
	public static final SpecValidator RULE_16 = new SpecValidator(16);
	public static final SpecValidator RULE_17 = new SpecValidator(17);
	public static final SpecValidator RULE_18 = new SpecValidator(18);
	public static final SpecValidator RULE_19 = new SpecValidator(19);
	public static final SpecValidator RULE_20 = new SpecValidator(20);
	public static final SpecValidator RULE_21 = new SpecValidator(21);
	public static final SpecValidator RULE_22 = new SpecValidator(22);
	public static final SpecValidator RULE_23 = new SpecValidator(23);
	public static final SpecValidator RULE_24 = new SpecValidator(24);
	public static final SpecValidator RULE_26 = new SpecValidator(26);
	public static final SpecValidator RULE_27 = new SpecValidator(27);
	public static final SpecValidator RULE_28 = new SpecValidator(28);
	public static final SpecValidator RULE_29 = new SpecValidator(29);

	
	@Override
    public boolean check(Object value) {
        // Here the default branch expects a String, unlike the two validators above, so a kind
        // with no case, such as 1, 4 or 12, throws ClassCastException when given an Integer.
        switch (kind) {
			case 0: {
                // Zero counts as valid: 0 passes, -3 fails.
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
			case 2: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
			case 3: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
			case 8: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
			case 9: {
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
			case 17: {
                // Both ends are inclusive: 0.0 and 1.0 pass, 1.01 fails, and NaN fails because
                // neither comparison holds.
                double v = ((Double) value).doubleValue();
                return (v >= 0.0) && (v <= 1.0);
            }
			case 20: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
			case 22: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
			case 23: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
			case 24: {
                // Only "" fails; whitespace-only strings have length 1 or more and pass.
                String v = (String) value;
                return v.length() >= 1;
            }
			case 25: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
			// Unlike the other Integer kinds, zero fails here: 1 and 100 pass, while 0 and 101
			// fail. Kind 25 accepts 0 and anything larger.
			case 26: {
                int v = ((Integer) value).intValue();
                return (v > 0) && (v <= 100);
            }
			case 27: {
                int v = ((Integer) value).intValue();
                return v >= 0;
            }
			case 28: {
                String v = (String) value;
                return v.length() >= 1;
            }
			default: {
                // Reached by kinds 1, 4, 5, 6, 7, 12 to 16, 18, 19, 21 and 29 among the constants,
                // and by any other int without a case.
                String v = (String) value;
                return v.length() >= 1;
            }
        }
	}
	
	/**
	 * The outcome depends only on size: an empty list gives false, one or more elements give true,
	 * and null throws NullPointerException; every branch applies the same test.
	 */
	@Override
	public boolean isValid(List items) {
        switch (kind) {
			case 1: {
				return items.size() >= 1;
			}
			case 4: {
				return items.size() >= 1;
			}
			case 5: {
				return items.size() >= 1;
			}
			case 6: {
				return items.size() >= 1;
			}
			case 7: {
				return items.size() >= 1;
			}
			case 12: {
				return items.size() >= 1;
			}
			case 13: {
				return items.size() >= 1;
			}
			case 14: {
				return items.size() >= 1;
			}
			case 15: {
				return items.size() >= 1;
			}
			case 16: {
				return items.size() >= 1;
			}
			case 18: {
				return items.size() >= 1;
			}
			case 19: {
				return items.size() >= 1;
			}
			default: {
				return items.size() >= 1;
			}
        }
	}
}
