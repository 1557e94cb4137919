// Stand-in for a Yandex Mobile Ads banner size (shrunk name e_2).
package com.yandex.mobile.ads.banner;

public class e_2 {
    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
