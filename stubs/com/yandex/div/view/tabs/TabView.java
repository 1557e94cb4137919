// Stand-in for DivKit's TabView: its callback type b_2 only.
package com.yandex.div.view.tabs;

public class TabView {
    public interface b_2 {
    }
}
