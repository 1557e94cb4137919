// Stand-in for a Yandex Mobile Ads banner internal step (shrunk name b_2): F(banner, size) sets the banner's size.
package com.yandex.mobile.ads.banner;

public class b_2 {
    public static void F(g banner, e_2 size) {
        banner.size = size;
    }
}
