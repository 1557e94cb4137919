// Stand-in for the Yandex Mobile Ads native ad (a type only here).
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
}
