/*
 * A predicate over an untyped value; its single method allows lambdas.
 */
package callbacks;

/** A condition on a value. */
public interface Condition {
    boolean test(Object value);
}
