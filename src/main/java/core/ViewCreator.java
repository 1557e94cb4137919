/*
 * A class with no members beyond the implicit constructor.
 */
package core;

public class ViewCreator {
}
