/*
 * An empty class with no state or behavior.
 */
package pager;

public class PagerBinder {
}
