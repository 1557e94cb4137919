/*
 * The five default methods form a ring, test → check → validate → isValidValue → matches → test,
 * so a call under any name travels the ring until it reaches the one the implementer overrode. An
 * implementer therefore has to override at least one of them. isValid passes the whole list to
 * test as a single value.
 */
package parsing;

import java.util.List;

/**
 * A check of a value. Implementers override it under one of the names test, check, validate,
 * isValidValue or matches: each name reaches the one overridden. A list is checked by isValid,
 * which is the value check unless the implementer overrides it.
 */
public interface Validator {
    default boolean test(Object value) {
        return check(value);
    }

    default boolean check(Object value) {
        return validate(value);
    }

    default boolean validate(Object value) {
        return isValidValue(value);
    }

    default boolean isValidValue(Object value) {
        return matches(value);
    }

    default boolean matches(Object value) {
        return test(value);
    }

    default boolean isValid(List list) {
        return test(list);
    }
}
