/*
 * Integer-keyed validation rule whose shared instances, one for each id from 0 to 29 except 5, are
 * built in the static block at the end of the class. isValidValue chooses a cast and bound from
 * ruleType, while isValid only checks that a list is non-empty. The two methods do not call each
 * other, so a caller picks the check by picking the method.
 */
package app.validation;

import java.util.List;

import cb.ListCheck;
import cb.Validator;

public final class ThresholdRule implements Validator, ListCheck {

    /**
     * Names follow the isValidValue branch each id hits: INT for an Integer bound, DOUBLE_RANGE
     * for 0.0 to 1.0, and STRING for non-empty. LIST ids are checked by isValid, 26 and 29 through
     * its default, and in isValidValue they land in the Double default.
     */
    public static final ThresholdRule LIST_NON_EMPTY_RULE_0;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_1;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_2;
    public static final ThresholdRule INT_RULE_3;
    public static final ThresholdRule INT_RULE_4;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_6;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_8;
    public static final ThresholdRule INT_RULE_10;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_11;
    public static final ThresholdRule INT_RULE_13;
    public static final ThresholdRule DOUBLE_RANGE_RULE_16;
    public static final ThresholdRule DOUBLE_RANGE_RULE_12;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_15;
    public static final ThresholdRule DOUBLE_RANGE_RULE_22;
    public static final ThresholdRule INT_RULE_23;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_9;
    public static final ThresholdRule INT_RULE_7;
    public static final ThresholdRule STRING_NON_EMPTY_RULE_14;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_19;
    public static final ThresholdRule INT_RULE_20;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_21;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_24;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_25;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_26;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_27;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_28;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_29;
    public static final ThresholdRule INT_RULE_17;
    public static final ThresholdRule LIST_NON_EMPTY_RULE_18;
	// Selects which check this instance performs.
	public final int ruleType;

    /**
     * Stores the id unchecked; id 5 has an isValidValue case but no constant, so only direct
     * construction reaches it.
     */
    public ThresholdRule(int typeId) {
    	this.ruleType = typeId;
    }
    
    /**
     * Integer ids 4, 5, 7, 10, 13, 17, 20 and 23 accept 0 and up, id 3 alone needs strictly more
     * than 0, id 14 needs a non-empty String, and ids 12, 16, 22 and all others need a Double in
     * [0.0, 1.0]. A mismatched type throws ClassCastException, and null throws
     * NullPointerException on unboxing.
     */
    @Override
    public boolean isValidValue(Object obj) {
        	switch(ruleType) {
	            case 3: {
	                // Strict bound, unlike the other Integer cases: 0 fails here but passes for id
	                // 4.
	                return ((Integer) obj).intValue() > 0;
	            }
	            case 4: {
	                return ((Integer) obj).intValue() >= 0;
	            }
	            case 5: {
	                return ((Integer) obj).intValue() >= 0;
	            }
	            case 7: {
	                return ((Integer) obj).intValue() >= 0;
	            }
	            case 10: {
	                return ((Integer) obj).intValue() >= 0;
	            }
	            case 12: {
	                double doubleValue = ((Double) obj).doubleValue();
	                // Inclusive at both ends: 0.0 and 1.0 pass, while 1.5 fails.
	                return doubleValue >= 0.0d && doubleValue <= 1.0d;
	            }
	            case 13: {
	                return ((Integer) obj).intValue() >= 0;
	            }
	            case 14: {
	                return ((String) obj).length() >= 1;
	            }
	            case 16: {
	                double doubleValue2 = ((Double) obj).doubleValue();
	                return doubleValue2 >= 0.0d && doubleValue2 <= 1.0d;
	            }
	            case 17: {
	                return ((Integer) obj).intValue() >= 0;
	            }
	            case 20: {
	                return ((Integer) obj).intValue() >= 0;
	            }
	            case 22: {
	                double doubleValue3 = ((Double) obj).doubleValue();
	                return doubleValue3 >= 0.0d && doubleValue3 <= 1.0d;
	            }
	            case 23: {
	                return ((Integer) obj).intValue() >= 0;
	            }
	            // Covers the LIST ids and any id with no case above, each treated as a Double
	            // range check.
	            default: {
	                double doubleValue4 = ((Double) obj).doubleValue();
	                return doubleValue4 >= 0.0d && doubleValue4 <= 1.0d;
	            }
	       }
    }

    /**
     * The result does not depend on ruleType, because every case and the default return size() >=
     * 1: an empty list is false, a one-element list is true, and null throws NullPointerException.
     */
    @Override
    public boolean isValid(List validatorContext) {
        switch(ruleType) {
            case 0: {
                return validatorContext.size() >= 1;
            }
            case 1: {
                return validatorContext.size() >= 1;
            }
            case 2: {
                return validatorContext.size() >= 1;
            }
            case 6: {
                return validatorContext.size() >= 1;
            }
            case 8: {
                return validatorContext.size() >= 1;
            }
            case 9: {
                return validatorContext.size() >= 1;
            }
            case 11: {
                return validatorContext.size() >= 1;
            }
            case 15: {
                return validatorContext.size() >= 1;
            }
            case 18: {
                return validatorContext.size() >= 1;
            }
            case 19: {
                return validatorContext.size() >= 1;
            }
            case 21: {
                return validatorContext.size() >= 1;
            }
            case 24: {
                return validatorContext.size() >= 1;
            }
            case 25: {
                return validatorContext.size() >= 1;
            }
            case 27: {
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
    
    static {
        // A static block runs at class initialization wherever it sits in the file, so every
        // constant is set before outside code can read it. Because the constructor only stores the
        // id, the order of these assignments does not matter.
        LIST_NON_EMPTY_RULE_0 = new ThresholdRule(0);
        LIST_NON_EMPTY_RULE_1 = new ThresholdRule(1);
        LIST_NON_EMPTY_RULE_2 = new ThresholdRule(2);
        INT_RULE_3 = new ThresholdRule(3);
        INT_RULE_4 = new ThresholdRule(4);
        LIST_NON_EMPTY_RULE_6 = new ThresholdRule(6);
        INT_RULE_7 = new ThresholdRule(7);
        LIST_NON_EMPTY_RULE_8 = new ThresholdRule(8);
        LIST_NON_EMPTY_RULE_9 = new ThresholdRule(9);
        INT_RULE_10 = new ThresholdRule(10);
        LIST_NON_EMPTY_RULE_11 = new ThresholdRule(11);
        DOUBLE_RANGE_RULE_12 = new ThresholdRule(12);
        INT_RULE_13 = new ThresholdRule(13);
        STRING_NON_EMPTY_RULE_14 = new ThresholdRule(14);
        LIST_NON_EMPTY_RULE_15 = new ThresholdRule(15);
        DOUBLE_RANGE_RULE_16 = new ThresholdRule(16);
        INT_RULE_17 = new ThresholdRule(17);
        LIST_NON_EMPTY_RULE_18 = new ThresholdRule(18);
        LIST_NON_EMPTY_RULE_19 = new ThresholdRule(19);
        INT_RULE_20 = new ThresholdRule(20);
        LIST_NON_EMPTY_RULE_21 = new ThresholdRule(21);
        DOUBLE_RANGE_RULE_22 = new ThresholdRule(22);
        INT_RULE_23 = new ThresholdRule(23);
        LIST_NON_EMPTY_RULE_24 = new ThresholdRule(24);
        LIST_NON_EMPTY_RULE_25 = new ThresholdRule(25);
        LIST_NON_EMPTY_RULE_26 = new ThresholdRule(26);
        LIST_NON_EMPTY_RULE_27 = new ThresholdRule(27);
        LIST_NON_EMPTY_RULE_28 = new ThresholdRule(28);
        LIST_NON_EMPTY_RULE_29 = new ThresholdRule(29);
    }
}
