package parsing;

import java.util.List;

/**
 * A check of a value. Implementers override it as test, check or validate: each of the three
 * reaches the one overridden. A list is checked by isValid, which is the value check unless the
 * implementer overrides it.
 */
public interface Validator {
    default boolean test(Object value) {
        return check(value);
    }

    default boolean check(Object value) {
        return validate(value);
    }

    default boolean validate(Object value) {
        return test(value);
    }

    default boolean isValid(List list) {
        return test(list);
    }
}
