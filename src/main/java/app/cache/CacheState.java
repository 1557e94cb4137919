/*
 * A static flag that is false when the class loads; the private constructor blocks instances.
 */
package app.cache;

/** Process-wide state of the cache: ready once set by ReadyFlagSetter. */
public final class CacheState {
    public static boolean ready;

    private CacheState() {}
}
