/*
 * An empty class; CombiningFactory kind 0 builds a new one on each get.
 */
package core;

public class BackgroundLoader {
}
