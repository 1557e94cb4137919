// Stand-in for a Yandex Mobile Ads native-ad loader (shrunk name t_2): b(loader, ad) hands it a loaded ad,
// e(response, loader) the response it loads from.
package com.yandex.mobile.ads.nativeads;

public class t_2 {
    public NativeAd loaded;
    public com.yandex.mobile.ads.impl.o2_2 response;

    public static void b(t_2 loader, NativeAd ad) {
        loader.loaded = ad;
    }

    public static void e(com.yandex.mobile.ads.impl.o2_2 response, t_2 loader) {
        loader.response = response;
    }
}
