/*
 * One final int code per instance selects the rule in both isValid and test; the other methods
 * ignore the code. isValid requires at least one element for every code, so it only separates
 * empty from non-empty lists. test casts to Integer for sign and range checks and to String for
 * non-emptiness, and throws ClassCastException on a mismatched type. authenticate defers to
 * OkHttp's Authenticator.NONE, while release and accept only forward to calls on library types.
 */
package app.validation;

import com.yandex.mobile.ads.impl.oj;

import java.io.IOException;
import java.util.List;

import parsing.ListCheck;
import parsing.Validator;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Value and list checks, one per code, that also serves as an authenticator
 * and as a release hook.
 */
public final class RequestRule implements ListCheck, Validator, oj, com.yandex.mobile.ads.exo.drm.g.b_2, Authenticator {

    /**
     * Code 4 has a list case only, so its test call reaches the default branch and expects a
     * non-empty String.
     */
    public static final RequestRule nonEmptyListF = new RequestRule(4);
    public static final RequestRule nonEmptyStringB = new RequestRule(9);
    public static final RequestRule nonEmptyStringC = new RequestRule(17);
    public static final RequestRule nonEmptyStringD = new RequestRule(22);
    public static final RequestRule nonEmptyStringF = new RequestRule(24);
    public static final RequestRule nonEmptyStringG = new RequestRule(26);
    public static final RequestRule nonEmptyStringH = new RequestRule(27);

    public static final RequestRule nonEmptyListA = new RequestRule(10);
    public static final RequestRule nonEmptyListB = new RequestRule(11);
    public static final RequestRule nonEmptyListC = new RequestRule(12);
    public static final RequestRule nonEmptyListD = new RequestRule(13);
    public static final RequestRule nonEmptyListE = new RequestRule(14);

    public static final RequestRule nonNegativeIntA = new RequestRule(2);
    public static final RequestRule nonEmptyStringI = new RequestRule(5);
    public static final RequestRule nonNegativeIntC = new RequestRule(6);
    public static final RequestRule nonNegativeIntD = new RequestRule(7);
    public static final RequestRule nonNegativeIntE = new RequestRule(8);
    public static final RequestRule nonNegativeIntF = new RequestRule(16);
    public static final RequestRule nonEmptyStringJ = new RequestRule(18);
    public static final RequestRule nonEmptyStringK = new RequestRule(20);

    public static final RequestRule positiveIntA = new RequestRule(15);
    /**
     * Code 21 is the only bounded integer range: test accepts 1 through 100, so 0 and 101 both
     * fail.
     */
    public static final RequestRule percentInt = new RequestRule(21);
    public final int code;

    /**
     * Codes outside every case fall to each method's default: the one-element list minimum in
     * isValid and the non-empty String check in test.
     */
    public RequestRule(int i) {
        code = i;
    }

    /**
     * The route and response are passed unchanged to Authenticator.NONE, and its result is returned
     * as-is.
     */
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Authenticator.NONE returns null, which tells OkHttp not to retry the request with
        // credentials.
        return Authenticator.NONE.authenticate(route, response);
    }

    @Override
    public boolean isValid(List sequence) {

        // Every branch applies the same rule: an empty list returns false, and a null list throws
        // on size().
        switch(code) {

            case 4:
            {

                return sequence.size() >= 1;

            }

            case 10:
            {

                return sequence.size() >= 1;

            }

            case 11:
            {

                return sequence.size() >= 1;

            }

            case 12:
            {

                return sequence.size() >= 1;

            }

            case 13:
            {

                return sequence.size() >= 1;

            }

            case 14:
            {

                return sequence.size() >= 1;

            }

            default:
            {

                return sequence.size() >= 1;

            }

        }

    }

    @Override
    public boolean test(Object value) {

        // Integer codes 0, 2, 3, 6, 7, 8, 16 and 19 accept zero and above, code 15 needs a
        // strictly positive value, and code 21 caps the value at 100.
        switch(code) {

            case 0:
            {

                // Unboxing throws NullPointerException when the value is null.
                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 1:
            {

                // Text branches reject only the empty String, so a single space passes because its
                // length is 1.
                String text = (String) value;
                return text.length() >= 1;

            }

            case 2:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 3:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 5:
            {

                String text = (String) value;
                return text.length() >= 1;

            }

            case 6:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 7:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 8:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 9:
            {

                String text = (String) value;
                return text.length() >= 1;

            }

            case 15:
            {

                int intValue = (Integer) value;
                return intValue > 0;

            }

            case 16:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 17:
            {

                String text = (String) value;
                return text.length() >= 1;

            }

            case 19:
            {

                int intValue = (Integer) value;
                return intValue >= 0;

            }

            case 20:
            {

                String text = (String) value;
                return text.length() >= 1;

            }

            case 21:
            {

                int intValue = (Integer) value;
                // With 100 both comparisons hold and the result is true. With 0 the first
                // comparison fails, so the second is never evaluated.
                return intValue > 0 && intValue <= 100;

            }

            case 22:
            {

                String text = (String) value;
                return text.length() >= 1;

            }

            case 23:
            {

                String text = (String) value;
                return text.length() >= 1;

            }

            // String codes without their own case end here, as do codes 4 and 10 to 14, which only
            // have list cases.
            default:
            {

                String text = (String) value;
                return text.length() >= 1;

            }

        }

    }

    @Override
    public void release() {
        // The static call takes no arguments and ignores the code, so every instance releases the
        // same way.
        com.yandex.mobile.ads.exo.drm.y_2.a();
    }

    /**
     * The argument is cast to the nested library type before its no-argument method is called, so
     * any other type throws ClassCastException.
     */
    @Override
    public void accept(Object value) {
        ((com.yandex.mobile.ads.exo.drm.f_2.a_2) value).a();
    }
}
