/*
 * Validation rule picked by an integer ruleType, with shared instances created once in the static
 * block. isValidValue casts the value to Integer, String or Double according to the id and applies
 * a bound, while isValid checks that a list has at least one element. The two methods are
 * independent: each instance answers both, and the method a caller uses decides what is checked.
 */
package app.validation;

import java.util.List;

import cb.ListCheck;
import cb.Validator;

public final class OptionalRule implements ListCheck, Validator {

    /**
     * Shared instances, one per id. Each name's prefix matches the check its id gets: INT ids
     * reach an Integer >= 0 branch in isValidValue, STRING ids reach a non-empty branch, and LIST
     * ids have their own non-empty cases in isValid.
     */
    public static final OptionalRule INT_RULE_0;
    public static final OptionalRule LIST_NON_EMPTY_RULE_1;
    public static final OptionalRule LIST_NON_EMPTY_RULE_2;
    public static final OptionalRule INT_RULE_3;
    public static final OptionalRule LIST_NON_EMPTY_RULE_10;
    public static final OptionalRule LIST_NON_EMPTY_RULE_11;
    public static final OptionalRule INT_RULE_16;
    public static final OptionalRule LIST_NON_EMPTY_RULE_17;
    public static final OptionalRule STRING_NON_EMPTY_RULE_18;
    public static final OptionalRule LIST_NON_EMPTY_RULE_19;
    public static final OptionalRule LIST_NON_EMPTY_RULE_20;
    public static final OptionalRule INT_RULE_26;
    public static final OptionalRule LIST_NON_EMPTY_RULE_12;
    public static final OptionalRule LIST_NON_EMPTY_RULE_15;
    public static final OptionalRule LIST_NON_EMPTY_RULE_21;
    public static final OptionalRule LIST_NON_EMPTY_RULE_22;
    public static final OptionalRule LIST_NON_EMPTY_RULE_23;
    public static final OptionalRule LIST_NON_EMPTY_RULE_25;
    public static final OptionalRule LIST_NON_EMPTY_RULE_29;
    public static final OptionalRule LIST_NON_EMPTY_RULE_13;
    public static final OptionalRule LIST_NON_EMPTY_RULE_28;
    public static final OptionalRule LIST_NON_EMPTY_RULE_5;
    public static final OptionalRule LIST_NON_EMPTY_RULE_6;
    public static final OptionalRule STRING_NON_EMPTY_RULE_8;
    public static final OptionalRule STRING_NON_EMPTY_RULE_9;
    
    // Selects which check this instance performs.
    public final int ruleType;
    
    static {
        // Construction only stores the id, so the order here can differ from the declaration order
        // without effect. Ids 4, 7, 14 and 24 have isValidValue branches but no constant, and 27
        // has neither; they are reached only by calling the public constructor.
        INT_RULE_0 = new OptionalRule(0);
        LIST_NON_EMPTY_RULE_1 = new OptionalRule(1);
        LIST_NON_EMPTY_RULE_2 = new OptionalRule(2);
        INT_RULE_3 = new OptionalRule(3);
        LIST_NON_EMPTY_RULE_5 = new OptionalRule(5);
        LIST_NON_EMPTY_RULE_6 = new OptionalRule(6);
        STRING_NON_EMPTY_RULE_8 = new OptionalRule(8);
        STRING_NON_EMPTY_RULE_9 = new OptionalRule(9);
        LIST_NON_EMPTY_RULE_10 = new OptionalRule(10);
        LIST_NON_EMPTY_RULE_11 = new OptionalRule(11);
        LIST_NON_EMPTY_RULE_12 = new OptionalRule(12);
        LIST_NON_EMPTY_RULE_13 = new OptionalRule(13);
        LIST_NON_EMPTY_RULE_15 = new OptionalRule(15);
        INT_RULE_16 = new OptionalRule(16);
        LIST_NON_EMPTY_RULE_17 = new OptionalRule(17);
        STRING_NON_EMPTY_RULE_18 = new OptionalRule(18);
        LIST_NON_EMPTY_RULE_19 = new OptionalRule(19);
        LIST_NON_EMPTY_RULE_20 = new OptionalRule(20);
        LIST_NON_EMPTY_RULE_21 = new OptionalRule(21);
        LIST_NON_EMPTY_RULE_22 = new OptionalRule(22);
        LIST_NON_EMPTY_RULE_23 = new OptionalRule(23);
        LIST_NON_EMPTY_RULE_25 = new OptionalRule(25);
        INT_RULE_26 = new OptionalRule(26);
        LIST_NON_EMPTY_RULE_28 = new OptionalRule(28);
        LIST_NON_EMPTY_RULE_29 = new OptionalRule(29);
    }

    /**
     * Accepts any int; an id without its own case falls to the default of each switch.
     */
    public OptionalRule(int typeId) {
    	this.ruleType = typeId;
    }

    /**
     * Picks the cast and bound from ruleType: ids 0, 3, 14, 16, 24 and 26 need an Integer of at
     * least 0, ids 4, 7, 8, 9 and 18 need a String of length at least 1, and every other id needs
     * a Double. A value of the wrong type throws ClassCastException and null throws
     * NullPointerException, so callers must pass the type that matches the id.
     */
    @Override
    public boolean isValidValue(Object obj) {
        	switch(ruleType) {
	        	case 0: {
	                // Example: 0 passes and -1 fails.
	                return ((Integer) obj).intValue() >= 0;
	             }
		        case 3: {
		        	 return ((Integer) obj).intValue() >= 0;
		        }
	        	case 4: {
	                // A zero-length string fails; one character is enough.
	                return ((String) obj).length() >= 1;
	             }
		        case 7: {
		        	 return ((String) obj).length() >= 1;
		        }
		       case 8: {
		    	   return ((String) obj).length() >= 1;
		        }
		       case 9: {
		    	   return ((String) obj).length() >= 1;
		       }
		       case 14: {
		    	   return ((Integer) obj).intValue() >= 0;
		       }
		       case 16: {
		           return ((Integer) obj).intValue() >= 0;
		       }
		       case 18: {
		          return ((String) obj).length() >= 1;
		       }
		       case 24: {
		           return ((Integer) obj).intValue() >= 0;
		       }
		       case 26: {
                    return ((Integer) obj).intValue() >= 0;
		       }
		       default: {
                   // Reached by the LIST_NON_EMPTY ids as well as any unlisted id. Both ends are
                   // inclusive: 0.0 and 1.0 pass, while 1.01 and -0.01 fail.
                   double d = ((Double) obj).doubleValue();
                   return d >= 0.0d && d <= 1.0d;
		    	}
	       }
    }

    /**
     * Every branch, default included, performs the same test, so ruleType does not change the
     * result: an empty list gives false, a list of size 1 or more gives true, and a null list
     * throws NullPointerException.
     */
    @Override
    public boolean isValid(List validatorContext) {
        switch(ruleType) {
            case 1: {
                return validatorContext.size() >= 1;
            }
            case 2: {
                return validatorContext.size() >= 1;
            }
            case 5: {
                return validatorContext.size() >= 1;
            }
            case 6: {
                return validatorContext.size() >= 1;
            }
            case 10: {
                return validatorContext.size() >= 1;
            }
            case 11: {
                return validatorContext.size() >= 1;
            }
            case 12: {
                return validatorContext.size() >= 1;
            }
            case 13: {
                return validatorContext.size() >= 1;
            }
            case 15: {
                return validatorContext.size() >= 1;
            }
            case 17: {
                return validatorContext.size() >= 1;
            }
            case 19: {
                return validatorContext.size() >= 1;
            }
            case 20: {
                return validatorContext.size() >= 1;
            }
            case 21: {
                return validatorContext.size() >= 1;
            }
            case 22: {
                return validatorContext.size() >= 1;
            }
            case 23: {
                return validatorContext.size() >= 1;
            }
            case 25: {
                return validatorContext.size() >= 1;
            }
            case 28: {
                return validatorContext.size() >= 1;
            }
            default: {
                return validatorContext.size() >= 1;
            }
        }
    }
}
