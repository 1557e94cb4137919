// Stand-in for DivKit's tabs height-calculator factory under its shrunk name (g): d makes a calculator
// for a view group from the tabs' source (b_2) and their measurer (a_2).
package com.yandex.div.view.tabs;

import android.view.ViewGroup;

public interface g {
    ViewPagerFixedSizeLayout.a_2 d(ViewGroup viewGroup, b_2 source, a_2 measurer);

    interface a_2 {
    }

    interface b_2 {
    }
}
