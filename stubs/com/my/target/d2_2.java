// Stand-in for a myTarget SDK internal step (shrunk name d2_2): a(step, context) runs it with the context.
package com.my.target;

import android.content.Context;

public class d2_2 {
    public Context context;

    public static void a(d2_2 step, Context context) {
        step.context = context;
    }
}
