/*
 * An empty class; DualFactory kind 2 creates one on each get.
 */
package core;

public class ViewFinder {
}
