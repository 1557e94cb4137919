package app.collect;

/** An order of values of T. */
public class Ordering<T> {
}
