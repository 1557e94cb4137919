/*
 * An empty class; WrappingFactory kind 0 creates one on each get.
 */
package core;

public class FlagController {
}
