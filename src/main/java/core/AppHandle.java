/*
 * Holds a context plus a public deleted flag that ensureInitialized checks.
 */
package core;

/** The app as a library sees it: its context, usable until the handle is deleted. */
public class AppHandle {
    public final Object context;
    public boolean deleted;

    public AppHandle(Object context) {
        this.context = context;
    }

    public void ensureInitialized() {
        // Once deleted is true, every call throws, and nothing here clears the flag.
        if (deleted) {
            throw new IllegalStateException("AppHandle was deleted");
        }
    }
}
