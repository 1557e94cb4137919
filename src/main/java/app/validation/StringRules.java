/*
 * Instances check a value by kind code: kind 1 needs a non-negative Integer and every other code
 * needs a non-empty String. They also act as a callback that forwards their argument to a method
 * call.
 */
package app.validation;

import checks.Validator;
import com.yandex.mobile.ads.exo.drm.f_2;
import com.yandex.mobile.ads.impl.oj;

public final class StringRules implements Validator, oj {
    public static final StringRules STRING_0 = new StringRules(0);
    public static final StringRules INT_1 = new StringRules(1);
    public static final StringRules STRING_2 = new StringRules(2);
    public static final StringRules STRING_3 = new StringRules(3);
    public final int kind;

    public StringRules(int kind) {
        this.kind = kind;
    }

    @Override // checks.Validator
    public boolean matches(Object obj) {
        switch (this.kind) {
            case 1:
                return ((Integer) obj) >= 0;
            case 0:
            case 2:
            case 3:
            default:
                return ((String) obj).length() >= 1;
        }
    }

    /**
     * Casts the argument to f_2.a_2 and calls its b method. An argument of any other type throws
     * ClassCastException.
     */
    @Override // com.yandex.mobile.ads.impl.oj
    public void accept(Object obj) {
        ((f_2.a_2) obj).b();
    }
}
