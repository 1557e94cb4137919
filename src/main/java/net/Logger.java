/*
 * An empty class that has no fields and no methods.
 */
package net;

public class Logger {
}
