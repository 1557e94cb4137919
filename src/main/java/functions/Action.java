/*
 * A one-method interface: accept consumes an Object and returns nothing.
 */
package functions;

/** Takes one value. */
public interface Action {
    void accept(Object value);
}
