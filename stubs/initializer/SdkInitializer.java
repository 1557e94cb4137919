// Stand-in for the myTarget SDK's initializer (MyTargetManager.initSdk): remembers that it ran.
package initializer;

import android.content.Context;

public final class SdkInitializer {
    public static volatile boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
