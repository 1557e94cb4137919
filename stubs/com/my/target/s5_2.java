// Stand-in for a myTarget SDK internal view step (shrunk name s5_2): a(step, bar) shows the progress bar.
package com.my.target;

import android.view.View;
import android.widget.ProgressBar;

public class s5_2 {
    public static void a(s5_2 step, ProgressBar bar) {
        bar.setVisibility(View.VISIBLE);
    }
}
