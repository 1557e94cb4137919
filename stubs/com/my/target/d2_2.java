// Stand-in for a myTarget view and SDK step under its shrunk name (d2_2): a_2 is told the context it is shown in;
// a(step, context) runs a step with the context.
package com.my.target;

import android.content.Context;

public class d2_2 {
    public Context context;

    public interface a_2 {
        void a(Context context);
    }

    public static void a(d2_2 step, Context context) {
        step.context = context;
    }
}
