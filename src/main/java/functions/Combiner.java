/*
 * One method, combine, which takes two Objects and returns one.
 */
package functions;

/** Makes one value out of two. */
public interface Combiner {
    Object combine(Object first, Object second);
}
