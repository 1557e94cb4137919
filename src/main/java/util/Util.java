/*
 * Reads the device's API level once, when the class is initialized.
 */
package util;

import android.os.Build;

/** The player's device facts. */
public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
