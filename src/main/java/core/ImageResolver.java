/*
 * An empty class; CombiningFactory kind 1 builds a new one on each call.
 */
package core;

public class ImageResolver {
}
