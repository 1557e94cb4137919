/*
 * Applies validation rules chosen by the int kind fixed at construction: check tests one boxed
 * value and isValid tests a list. check needs a non-empty String for some kinds, a Double from 0
 * to 1 inclusive for kind 23, and an Integer of zero or more for every other kind, including any
 * kind with no case. isValid returns true only for a non-empty list, whatever the kind. The RULE
 * constants are shared instances whose only state is their kind.
 */
package app.validation;

import java.util.List;

import parsing.ListCheck;
import parsing.Validator;

/**
 * Rules for non-empty, non-negative and range validation.
 */
public final class NonEmptyValidator implements Validator, ListCheck {
	// Selects which rule this instance applies.
	public final int kind;
	
	/**
	 * Any int is accepted; a kind with no case in check or isValid takes that method's default
	 * branch.
	 */
	public NonEmptyValidator(int kind) {
		this.kind = kind;
	}
	
	/**
	 * Since kind is the only field, RULE_n behaves the same as new NonEmptyValidator(n).
	 */
	public static final NonEmptyValidator RULE_0 = new NonEmptyValidator(0);
	public static final NonEmptyValidator RULE_1 = new NonEmptyValidator(1);
	public static final NonEmptyValidator RULE_2 = new NonEmptyValidator(2);
	public static final NonEmptyValidator RULE_3 = new NonEmptyValidator(3);
	public static final NonEmptyValidator RULE_4 = new NonEmptyValidator(4);
	public static final NonEmptyValidator RULE_5 = new NonEmptyValidator(5);
	public static final NonEmptyValidator RULE_6 = new NonEmptyValidator(6);
	public static final NonEmptyValidator RULE_8 = new NonEmptyValidator(8);
	public static final NonEmptyValidator RULE_9 = new NonEmptyValidator(9);
	public static final NonEmptyValidator RULE_11 = new NonEmptyValidator(11);
	public static final NonEmptyValidator RULE_12 = new NonEmptyValidator(12);
	public static final NonEmptyValidator RULE_13 = new NonEmptyValidator(13);
	public static final NonEmptyValidator RULE_15 = new NonEmptyValidator(15);
	public static final NonEmptyValidator RULE_16 = new NonEmptyValidator(16);
	public static final NonEmptyValidator RULE_17 = new NonEmptyValidator(17);
	public static final NonEmptyValidator RULE_18 = new NonEmptyValidator(18);
	public static final NonEmptyValidator RULE_20 = new NonEmptyValidator(20);
	public static final NonEmptyValidator RULE_21 = new NonEmptyValidator(21);
	public static final NonEmptyValidator RULE_22 = new NonEmptyValidator(22);
	public static final NonEmptyValidator RULE_25 = new NonEmptyValidator(25);
	public static final NonEmptyValidator RULE_26 = new NonEmptyValidator(26);
	public static final NonEmptyValidator RULE_28 = new NonEmptyValidator(28);
	public static final NonEmptyValidator RULE_29 = new NonEmptyValidator(29);

	/**
	 * Each branch casts the value to the type its check reads. Null throws NullPointerException
	 * and a wrong type throws ClassCastException.
	 */
	@Override
	public boolean check(Object value) {
		// The branch fixes the expected type: a String for kinds 2, 7, 13, 18, 19, 21 and 22, a
		// Double for kind 23, and an Integer for every other kind.
		switch (kind) {
			case 2: {
				// Only the empty string fails; a string of spaces such as " " passes because
				// nothing trims it.
				String checked = (String) value;
				return checked.length() >= 1;
			}
			case 6: {
				// Zero is allowed: 0 and 7 pass, -1 fails.
				int checked = ((Integer) value).intValue();
				return checked >= 0;
			}
			case 7: {
				String checked = (String) value;
				return checked.length() >= 1;
			}
			case 10: {
				int checked = ((Integer) value).intValue();
				return checked >= 0;
			}
			case 11: {
				int checked = ((Integer) value).intValue();
				return checked >= 0;
			}
			case 12: {
				int checked = ((Integer) value).intValue();
				return checked >= 0;
			}
			case 13: {
				String checked = (String) value;
				return checked.length() >= 1;
			}
			case 14: {
				int checked = ((Integer) value).intValue();
				return checked >= 0;
			}
			case 15: {
				int checked = ((Integer) value).intValue();
				return checked >= 0;
			}
			case 16: {
				int checked = ((Integer) value).intValue();
				return checked >= 0;
			}
			case 17: {
				int checked = ((Integer) value).intValue();
				return checked >= 0;
			}
			case 18: {
				String checked = (String) value;
				return checked.length() >= 1;
			}
			case 19: {
				String checked = (String) value;
				return checked.length() >= 1;
			}
			case 21: {
				String checked = (String) value;
				return checked.length() >= 1;
			}
			case 22: {
				String checked = (String) value;
				return checked.length() >= 1;
			}
			case 23: {
				// Both bounds are inclusive: 0.0 and 1.0 pass, 1.0001 fails, and NaN fails because
				// every comparison with it is false.
				double checked = ((Double) value).doubleValue();
				return (checked >= 0d) && (checked <= 1d);
			}
			case 24: {
				int checked = ((Integer) value).intValue();
				return checked >= 0;
			}
			case 27: {
				int checked = ((Integer) value).intValue();
				return checked >= 0;
			}
			case 28: {
				int checked = ((Integer) value).intValue();
				return checked >= 0;
			}
			// Kinds with no case, such as 0, 1, 3 and 20 from the constants above, land here and
			// need an Integer of 0 or more.
			default: {
				int checked = ((Integer) value).intValue();
				return checked >= 0;
			}
		}
	}

	/**
	 * Every branch, default included, applies the same test, so the result depends only on the
	 * list: [] gives false, [x] gives true, and a null list throws NullPointerException from
	 * size().
	 */
	@Override
	public boolean isValid(List items) {
		switch (kind) {
			case 0: {
				return items.size() >= 1;
			}
			case 1: {
				return items.size() >= 1;
			}
			case 3: {
				return items.size() >= 1;
			}
			case 4: {
				return items.size() >= 1;
			}
			case 5: {
				return items.size() >= 1;
			}
			case 8: {
				return items.size() >= 1;
			}
			case 9: {
				return items.size() >= 1;
			}
			case 20: {
				return items.size() >= 1;
			}
			case 25: {
				return items.size() >= 1;
			}
			default: {
				return items.size() >= 1;
			}
		}
	}
}
