/*
 * Gathers small predicates and adapters in one class. matches checks a single string, int or
 * double against a rule chosen by kind, isValid requires a list with at least one element, and
 * combine, then, apply, d and report behave the same for every kind. The shared constants fix the
 * kind for each use, so the rule a constant applies follows from its number as traced through
 * matches. A value of the wrong type throws a ClassCastException at the cast, and a null Integer
 * or Double throws a NullPointerException when unboxed.
 */
package app.cache;

import android.view.ViewGroup;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.yandex.div.view.tabs.ViewPagerFixedSizeLayout;

import java.util.List;

import attributes.Attribute;
import functions.Combiner;
import utils.AppUtils;
import reporting.Reporter;
import transport.Matcher;
import validation.ListCheck;
import validation.Validator;

/**
 * Shared implementation of several small validators and callbacks; {@link #kind} selects
 * which check {@link #matches(Object)} and {@link #isValid(List)} apply.
 */
public final class ValidationCallback implements Combiner, Matcher, SuccessContinuation, com.yandex.div.view.tabs.g, Reporter, ListCheck, Validator {

    /**
     * The kind passed here selects a case in matches and isValid, and a kind with no case of its
     * own falls to the default branch.
     */
    public static final ValidationCallback INT_NOT_NEGATIVE_9 = new ValidationCallback(0);
    /**
     * Kind 1 has no case in matches, so the default applies: 0 passes, -1 fails.
     */
    public static final ValidationCallback INT_NOT_NEGATIVE = new ValidationCallback(1);
    /**
     * Kinds 2, 3 and 4 also have no case and take the same non-negative integer rule.
     */
    public static final ValidationCallback INT_NOT_NEGATIVE_10 = new ValidationCallback(2);
    public static final ValidationCallback INT_NOT_NEGATIVE_11 = new ValidationCallback(3);
    public static final ValidationCallback INT_NOT_NEGATIVE_12 = new ValidationCallback(4);
    /**
     * Kind 6 uses length() > 0: an empty string fails, a single character passes.
     */
    public static final ValidationCallback STRING_NOT_EMPTY_2 = new ValidationCallback(6);
    /**
     * Kind 8 requires a non-negative integer.
     */
    public static final ValidationCallback INT_NOT_NEGATIVE_2 = new ValidationCallback(8);
    /**
     * Kind 10 applies the same non-negative integer rule.
     */
    public static final ValidationCallback INT_NOT_NEGATIVE_3 = new ValidationCallback(10);
    /**
     * Kind 12, like 13, 16, 27 and 28, requires at least one character.
     */
    public static final ValidationCallback STRING_NOT_EMPTY_3 = new ValidationCallback(12);
    public static final ValidationCallback STRING_NOT_EMPTY_4 = new ValidationCallback(13);
    /**
     * Kind 14 has a case in isValid only; passed to matches, it would reach the integer default.
     */
    public static final ValidationCallback LIST_NOT_EMPTY = new ValidationCallback(14);
    public static final ValidationCallback LIST_NOT_EMPTY_2 = new ValidationCallback(15);
    public static final ValidationCallback STRING_NOT_EMPTY_5 = new ValidationCallback(16);
    public static final ValidationCallback INT_NOT_NEGATIVE_4 = new ValidationCallback(17);
    public static final ValidationCallback INT_NOT_NEGATIVE_5 = new ValidationCallback(18);
    /**
     * Kind 20 requires a value above zero, so 0 fails here, while it passes the non-negative
     * kinds.
     */
    public static final ValidationCallback INT_POSITIVE = new ValidationCallback(20);
    public static final ValidationCallback INT_NOT_NEGATIVE_6 = new ValidationCallback(21);
    public static final ValidationCallback INT_NOT_NEGATIVE_7 = new ValidationCallback(22);
    public static final ValidationCallback LIST_NOT_EMPTY_3 = new ValidationCallback(23);
    public static final ValidationCallback LIST_NOT_EMPTY_4 = new ValidationCallback(24);
    /**
     * Kind 25 has no case in isValid and reaches its default, which applies the same rule.
     */
    public static final ValidationCallback LIST_NOT_EMPTY_5 = new ValidationCallback(25);
    public static final ValidationCallback STRING_NOT_EMPTY_6 = new ValidationCallback(27);
    public static final ValidationCallback STRING_NOT_EMPTY_7 = new ValidationCallback(28);
    /**
     * Kind 29 has no case in matches and takes the integer default.
     */
    public static final ValidationCallback INT_NOT_NEGATIVE_8 = new ValidationCallback(29);
    /**
     * Kinds 5, 7, 9, 11, 19 and 26 have cases in matches but no constant here; such an instance
     * has to be built with the constructor.
     */
    public final int kind;

    public ValidationCallback(int kind){
        this.kind = kind;
    }

    @Override
    public Object combine(Object t, Object u) {
        // Same for every kind: pairs t as the name with u as the attribute.
        String param = (String) t;
        Attribute param2 = (Attribute) u;
        return new NamedAttribute(param, param2);
    }

    @Override
    public boolean matches(Object o){
        switch(this.kind){
            // Accepts any value.
            case 5: {
                String value = (String) o;
                return true;
            }
            case 6: {
                String value = (String) o;
                AppUtils.checkParameterNotNull(value, "it");
                return value.length() > 0;
            }
            case 7: {
                String value = (String) o;
                AppUtils.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 8: {
                int value = (Integer) o;
                // The bound is inclusive, so 0 passes and -1 fails.
                return value >= 0;
            }
            case 9: {
                int value = (Integer) o;
                return value >= 0;
            }
            case 10: {
                int value = (Integer) o;
                return value >= 0;
            }
            case 11: {
                String value = (String) o;
                AppUtils.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 12: {
                String value = (String) o;
                AppUtils.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 13: {
                String value = (String) o;
                AppUtils.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 16: {
                String value = (String) o;
                AppUtils.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 17: {
                int value = (Integer) o;
                return value >= 0;
            }
            case 18: {
                int value = (Integer) o;
                return value >= 0;
            }
            case 19: {
                double value = (Double) o;
                // Kind 19 is the only double rule: 0.0 fails, and so does NaN, since any
                // comparison with NaN is false.
                return value > 0.0;
            }
            case 20:
                // Unboxing here throws a NullPointerException for a null value.
                return ((Integer) o).intValue() > 0;
            case 21: {
                int value = (Integer) o;
                return value >= 0;
            }
            case 22: {
                int value = (Integer) o;
                return value >= 0;
            }
            case 26: {
                int value = (Integer) o;
                return value >= 0;
            }
            case 27: {
                String value = (String) o;
                AppUtils.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 28: {
                String value = (String) o;
                AppUtils.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            default: {
                // Kinds without a case, such as 0 to 4, 14, 15, 23 to 25 and 29, land here and
                // need an Integer.
                int value = (Integer) o;
                return value >= 0;
            }
        }
    }

    /**
     * Every branch applies the same rule, at least one element. An empty list fails, and kind 25
     * or any other kind uses the default branch.
     */
    @Override
    public boolean isValid(List list) {
        switch(this.kind){
            case 14: {
                AppUtils.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 15: {
                AppUtils.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 23:
                AppUtils.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            case 24: {
                AppUtils.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            default: {
                AppUtils.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
        }
    }

    @Override
    public Task then(Object o){
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) o;
        // The response is only cast, never read; the returned task is already complete with a null
        // result.
        return Tasks.forResult(null);
    }

    @Override
    public Object apply(Object o) {
        // The cast only checks the type: a byte array comes back as the same object, null passes
        // through, and anything else throws.
        return (byte[]) o;
    }

    @Override
    public ViewPagerFixedSizeLayout.a_2 d(ViewGroup viewGroup, com.yandex.div.view.tabs.g.b_2 source, com.yandex.div.view.tabs.g.a_2 measurer){
        // Each call returns a new h built from the three arguments.
        return new com.yandex.div.view.tabs.h(viewGroup, source, measurer);
    }

    @Override
    public boolean report(String str){
        // Every string, null included, is accepted.
        return true;
    }
}
