// Stand-in for a myTarget view controller under its shrunk name (b4_2): a(controller, context) hands
// it the context it works in.
package com.my.target;

import android.content.Context;

public class b4_2 {
    public Context context;

    public static void a(b4_2 controller, Context context) {
        controller.context = context;
    }
}
