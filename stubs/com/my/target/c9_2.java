// Stand-in for the myTarget SDK's logger (shrunk name c9_2).
package com.my.target;

import android.util.Log;

public final class c9_2 {
    public static void c(String message) {
        Log.d("myTarget", message);
    }
}
