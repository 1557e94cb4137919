/*
 * One method, execute, which takes nothing and returns an Object.
 */
package functions;

/** Gives a value when run. */
public interface Supplier {
    Object execute();
}
