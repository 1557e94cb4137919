/*
 * An empty class; ViewBinderFactory.get creates a new one on each call.
 */
package core;

public class ViewBinder {
}
