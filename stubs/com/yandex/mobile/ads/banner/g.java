// Stand-in for a Yandex Mobile Ads banner internal (shrunk name g): the banner's current size.
package com.yandex.mobile.ads.banner;

public class g {
    public e_2 size;
}
