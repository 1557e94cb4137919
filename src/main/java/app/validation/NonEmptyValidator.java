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
	 * The kind is stored unchecked. Kinds without a case use the method's default branch.
	 */
	public NonEmptyValidator(int kind) {
		this.kind = kind;
	}
	
	/**
	 * Check cases 7, 10, 14, 19, 23, 24 and 27 have no constant here, so the unit-interval rule of
	 * kind 23 is only reachable through the constructor. Kinds 26 and 29 reach both defaults.
	 */
	public static final NonEmptyValidator RULE_D = new NonEmptyValidator(0);
	public static final NonEmptyValidator RULE_E = new NonEmptyValidator(1);
	public static final NonEmptyValidator RULE_F = new NonEmptyValidator(2);
	public static final NonEmptyValidator RULE_G = new NonEmptyValidator(3);
	public static final NonEmptyValidator RULE_H = new NonEmptyValidator(4);
	public static final NonEmptyValidator RULE_I = new NonEmptyValidator(5);
	public static final NonEmptyValidator RULE_J = new NonEmptyValidator(6);
	public static final NonEmptyValidator RULE_K = new NonEmptyValidator(8);
	public static final NonEmptyValidator RULE_L = new NonEmptyValidator(9);
	public static final NonEmptyValidator RULE_M = new NonEmptyValidator(11);
	public static final NonEmptyValidator RULE_N = new NonEmptyValidator(12);
	public static final NonEmptyValidator RULE_O = new NonEmptyValidator(13);
	public static final NonEmptyValidator RULE_P = new NonEmptyValidator(15);
	public static final NonEmptyValidator RULE_Q = new NonEmptyValidator(16);
	public static final NonEmptyValidator RULE_R = new NonEmptyValidator(17);
	public static final NonEmptyValidator RULE_S = new NonEmptyValidator(18);
	public static final NonEmptyValidator RULE_T = new NonEmptyValidator(20);
	public static final NonEmptyValidator RULE_U = new NonEmptyValidator(21);
	public static final NonEmptyValidator RULE_V = new NonEmptyValidator(22);
	public static final NonEmptyValidator RULE_W = new NonEmptyValidator(25);
	public static final NonEmptyValidator RULE_X = new NonEmptyValidator(26);
	public static final NonEmptyValidator RULE_Y = new NonEmptyValidator(28);
	public static final NonEmptyValidator RULE_Z = new NonEmptyValidator(29);

	/**
	 * The argument is named v, so each branch unboxes into v0. Null throws NullPointerException
	 * and a wrong type throws ClassCastException.
	 */
	@Override
	public boolean check(Object v) {
		switch (kind) {
			case 2: {
				String v0 = (String) v;
				// The empty string fails, while " " passes.
				return v0.length() >= 1;
			}
			case 6: {
				int v0 = ((Integer) v).intValue();
				return v0 >= 0;
			}
			case 7: {
				String v0 = (String) v;
				return v0.length() >= 1;
			}
			case 10: {
				int v0 = ((Integer) v).intValue();
				return v0 >= 0;
			}
			case 11: {
				int v0 = ((Integer) v).intValue();
				return v0 >= 0;
			}
			case 12: {
				int v0 = ((Integer) v).intValue();
				return v0 >= 0;
			}
			case 13: {
				String v0 = (String) v;
				return v0.length() >= 1;
			}
			case 14: {
				int v0 = ((Integer) v).intValue();
				return v0 >= 0;
			}
			case 15: {
				int v0 = ((Integer) v).intValue();
				return v0 >= 0;
			}
			case 16: {
				int v0 = ((Integer) v).intValue();
				return v0 >= 0;
			}
			case 17: {
				int v0 = ((Integer) v).intValue();
				return v0 >= 0;
			}
			case 18: {
				String v0 = (String) v;
				return v0.length() >= 1;
			}
			case 19: {
				String v0 = (String) v;
				return v0.length() >= 1;
			}
			case 21: {
				String v0 = (String) v;
				return v0.length() >= 1;
			}
			case 22: {
				String v0 = (String) v;
				return v0.length() >= 1;
			}
			// Closed interval from 0.0 to 1.0, so NaN fails.
			case 23: {
				double v0 = ((Double) v).doubleValue();
				return (v0 >= 0d) && (v0 <= 1d);
			}
			case 24: {
				// Zero passes; only negative values fail.
				int v0 = ((Integer) v).intValue();
				return v0 >= 0;
			}
			case 27: {
				int v0 = ((Integer) v).intValue();
				return v0 >= 0;
			}
			case 28: {
				int v0 = ((Integer) v).intValue();
				return v0 >= 0;
			}
			// Behaves exactly like case 28. List-only kinds such as 0 or 20 land here and expect
			// an Integer.
			default: {
				int v0 = ((Integer) v).intValue();
				return v0 >= 0;
			}
		}
	}

	/**
	 * Only the element count is tested, so a list of one or more items passes. A null list throws
	 * NullPointerException.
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
			// Covers kind 26, kind 29 and every value-only kind, such as 2.
			default: {
				return items.size() >= 1;
			}
		}
	}
}
