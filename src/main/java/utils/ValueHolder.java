/*
 * A public, unsynchronized, mutable slot whose value starts as null.
 */
package utils;

/** A slot for one value, made empty by AppUtils as a Provider. */
public class ValueHolder {
    public Object value;

    public ValueHolder() {}
}
