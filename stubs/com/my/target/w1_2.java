// Stand-in for a myTarget SDK internal step (shrunk name w1_2): a(step, context) runs it with the context.
package com.my.target;

import android.content.Context;

public class w1_2 {
    public Context context;

    public static void a(w1_2 step, Context context) {
        step.context = context;
    }
}
