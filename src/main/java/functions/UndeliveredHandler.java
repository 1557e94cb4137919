/*
 * A single-method callback that receives one element as an Object.
 */
package functions;

/** Called with an element that was sent but never delivered. */
public interface UndeliveredHandler {
    void invoke(Object element);
}
