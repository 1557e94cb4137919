// Stand-in for a myTarget view under its shrunk name (d2_2): a_2 is told the context it is shown in.
package com.my.target;

import android.content.Context;

public class d2_2 {
    public interface a_2 {
        void a(Context context);
    }
}
