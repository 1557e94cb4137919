// Stand-in for DivKit's fixed-size view pager (ViewPagerFixedSizeLayout): a_2 is its height calculator.
package com.yandex.div.view.tabs;

public class ViewPagerFixedSizeLayout {
    public interface a_2 {
    }
}
