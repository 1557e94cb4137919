/*
 * An empty class whose instances hold no state and have no behavior.
 */
package net;

public class Executor {
}
