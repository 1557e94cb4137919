/*
 * An empty class; WrappingFactory returns a new one for any kind other than 0 or 1.
 */
package data;

public class Store {
}
