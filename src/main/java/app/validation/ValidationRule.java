/*
 * Validation rule chosen by an integer ruleType, with one shared instance per id built in the
 * static block. isValidValue casts the value to String, Integer or Double by id and tests a bound,
 * while isValid only tests that a list has an element. Unlike OptionalRule and ThresholdRule, the
 * default of isValidValue expects an Integer, so LIST ids and unlisted ids get a non-negative
 * integer check there.
 */
package app.validation;

import java.util.List;

import cb.ListCheck;
import cb.Validator;

public final class ValidationRule implements ListCheck, Validator {

    /**
     * Name prefixes track the isValidValue branch: STRING for non-empty, INT_NON_NEGATIVE and most
     * INT for >= 0, INT_POSITIVE and DOUBLE_POSITIVE for strictly above 0, and DOUBLE_RANGE for
     * 0.0 to 1.0. STRING_EXPRESSION_RULE_1 runs the same length check as id 0 and nothing more.
     */
    public static final ValidationRule STRING_NON_EMPTY_RULE_0;
    public static final ValidationRule STRING_NON_EMPTY_RULE_6;
    public static final ValidationRule STRING_NON_EMPTY_RULE_8;
    public static final ValidationRule STRING_EXPRESSION_RULE_1;
    public static final ValidationRule LIST_NON_EMPTY_RULE_9;
    public static final ValidationRule LIST_NON_EMPTY_RULE_12;
    public static final ValidationRule LIST_NON_EMPTY_RULE_17;
    public static final ValidationRule LIST_NON_EMPTY_RULE_20;
    public static final ValidationRule LIST_NON_EMPTY_RULE_21;
    public static final ValidationRule LIST_NON_EMPTY_RULE_22;
    public static final ValidationRule LIST_NON_EMPTY_RULE_23;
    public static final ValidationRule LIST_NON_EMPTY_RULE_24;
    public static final ValidationRule INT_NON_NEGATIVE_RULE_2;
    public static final ValidationRule INT_NON_NEGATIVE_RULE_3;
    public static final ValidationRule INT_RULE_10;
    public static final ValidationRule INT_RULE_11;
    public static final ValidationRule INT_RULE_16;
    public static final ValidationRule INT_POSITIVE_RULE_14;
    public static final ValidationRule INT_NON_NEGATIVE_RULE_4;
    public static final ValidationRule INT_RULE_18;
    public static final ValidationRule INT_RULE_26;
    public static final ValidationRule INT_RULE_27;
    public static final ValidationRule DOUBLE_POSITIVE_RULE_13;
    public static final ValidationRule DOUBLE_RANGE_RULE_25;
    public static final ValidationRule INT_RULE_28;
    public static final ValidationRule INT_RULE_29;
	// Selects which check this instance performs.
	public final int ruleType;


	static {
		// Ids 5, 7, 15 and 19 have isValidValue cases but no constant: 5 and 7 check strings, 15
		// checks integers and 19 checks a Double range. They are reached only through the public
		// constructor.
		STRING_NON_EMPTY_RULE_0 = new ValidationRule(0);
		STRING_EXPRESSION_RULE_1 = new ValidationRule(1);
		INT_NON_NEGATIVE_RULE_2 = new ValidationRule(2);
		INT_NON_NEGATIVE_RULE_3 = new ValidationRule(3);
		INT_NON_NEGATIVE_RULE_4 = new ValidationRule(4);
		STRING_NON_EMPTY_RULE_6 = new ValidationRule(6);
		STRING_NON_EMPTY_RULE_8 = new ValidationRule(8);
		LIST_NON_EMPTY_RULE_9 = new ValidationRule(9);
		INT_RULE_10 = new ValidationRule(10);
		INT_RULE_11 = new ValidationRule(11);
		LIST_NON_EMPTY_RULE_12 = new ValidationRule(12);
		DOUBLE_POSITIVE_RULE_13 = new ValidationRule(13);
		INT_POSITIVE_RULE_14 = new ValidationRule(14);
		INT_RULE_16 = new ValidationRule(16);
		LIST_NON_EMPTY_RULE_17 = new ValidationRule(17);
		INT_RULE_18 = new ValidationRule(18);
		LIST_NON_EMPTY_RULE_20 = new ValidationRule(20);
		LIST_NON_EMPTY_RULE_21 = new ValidationRule(21);
		LIST_NON_EMPTY_RULE_22 = new ValidationRule(22);
		LIST_NON_EMPTY_RULE_23 = new ValidationRule(23);
		LIST_NON_EMPTY_RULE_24 = new ValidationRule(24);
		DOUBLE_RANGE_RULE_25 = new ValidationRule(25);
		INT_RULE_26 = new ValidationRule(26);
		INT_RULE_27 = new ValidationRule(27);
		INT_RULE_28 = new ValidationRule(28);
		INT_RULE_29 = new ValidationRule(29);
	}

	public ValidationRule(int typeId) {
		this.ruleType = typeId;
	}

	@Override
    public boolean isValidValue(Object obj) {
        	// Worked cases: id 0 with "a" is true; id 14 with 0 is false but with 1 is true; id 13
        	// with 0.0 is false and with 2.5 is true, since it has no upper bound; id 25 with 1.0
        	// is true and with 1.01 is false. A wrong type throws ClassCastException, and null
        	// throws NullPointerException.
        	switch(ruleType) {
	        	case 0: {
	        		 return ((String) obj).length() >= 1;
	             }
	        	case 1: {
	        		 return ((String) obj).length() >= 1;
	             }
	        	case 2: {
	                 return ((Integer) obj).intValue() >= 0;
	             }
	             case 3: {
	                 return ((Integer) obj).intValue() >= 0;
	             }
	             case 4: {
	                 return ((Integer) obj).intValue() >= 0;
	             }
	             case 5: {
	                 return ((String) obj).length() >= 1;
	             }
	             case 6: {
	                 return ((String) obj).length() >= 1;
	             }
	             case 7: {
	                 return ((String) obj).length() >= 1;
	             }
	             case 8: {
	                 return ((String) obj).length() >= 1;
	             }
	            	case 10: {
	                    return ((Integer) obj).intValue() >= 0;
	                }
	            	case 11: {
	                    return ((Integer) obj).intValue() >= 0;
	                }
	            	case 13: {
	                    // Strictly positive with no upper limit, unlike the [0.0, 1.0] cases 19
	                    // and 25.
	                    return ((Double) obj).doubleValue() > 0.0d;
	                }
	            	case 14: {
	                    // Strict: zero is rejected here, while the other Integer cases accept it.
	                    return ((Integer) obj).intValue() > 0;
	                }
	            	case 15: {
	                    return ((Integer) obj).intValue() >= 0;
	                }
	            	case 16: {
	                    return ((Integer) obj).intValue() >= 0;
	                }
	            	case 18: {
	                    return ((Integer) obj).intValue() >= 0;
	                }
	            	case 19: {
	                    double doubleValue3 = ((Double) obj).doubleValue();
	                    return doubleValue3 >= 0.0d && doubleValue3 <= 1.0d;
	                }
	                case 25: {
	                    double doubleValue5 = ((Double) obj).doubleValue();
	                    return doubleValue5 >= 0.0d && doubleValue5 <= 1.0d;
	                }
	                case 27: {
	                    return ((Integer) obj).intValue() >= 0;
	                }
	                case 28: {
	                    return ((Integer) obj).intValue() >= 0;
	                }
	                // Reached by ids 9, 12, 17, 20 to 24, 26 and 29 and by any unlisted id; each
	                // must then be an Integer of 0 or more.
	                default: {
	                    return ((Integer) obj).intValue() >= 0;
	                }
	           }
    }

	@Override
    public boolean isValid(List list) {
        	switch(ruleType) {
	            case 9: {
	                return list.size() >= 1;
	            }
	            case 12: {
	                return list.size() >= 1;
	            }
	            case 17: {
	                return list.size() >= 1;
	            }
	            case 20: {
	                return list.size() >= 1;
	            }
	                case 21: {
	                    return list.size() >= 1;
	                }
	                case 22: {
	                    return list.size() >= 1;
	                }
	                case 23: {
	                    return list.size() >= 1;
	                }
	                case 24: {
	                    return list.size() >= 1;
	                }
	                default: {
	                    return list.size() >= 1;
	                }
        	}
    }
}
