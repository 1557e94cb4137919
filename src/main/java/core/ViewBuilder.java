/*
 * An empty class; DualFactory kind 1 builds a new one on each get.
 */
package core;

public class ViewBuilder {
}
