/*
 * Holds one integer constant, set to zero in a static block.
 */
package app.drm;

public final class DrmConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
