/*
 * An empty class; ViewIdGeneratorFactory.get makes a new one on each call.
 */
package core;

public class ViewIdGenerator {
}
