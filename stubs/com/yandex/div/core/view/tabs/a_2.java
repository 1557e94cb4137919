// Stand-in for DivKit's tabs adapter under its shrunk name (a_2): g gives the tab items.
package com.yandex.div.core.view.tabs;

import java.util.List;

public class a_2 {
    public interface g {
        List c();
    }
}
