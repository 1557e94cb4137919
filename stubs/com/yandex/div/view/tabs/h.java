// Stand-in for DivKit's tabs height calculator under its shrunk name (h): holds what it measures with.
package com.yandex.div.view.tabs;

import android.view.ViewGroup;

public class h implements ViewPagerFixedSizeLayout.a_2 {
    public final ViewGroup viewGroup;
    public final g.b_2 source;
    public final g.a_2 measurer;

    public h(ViewGroup viewGroup, g.b_2 source, g.a_2 measurer) {
        this.viewGroup = viewGroup;
        this.source = source;
        this.measurer = measurer;
    }
}
