// Stand-in for a Yandex Mobile Ads internal ad response (shrunk name o2_2).
package com.yandex.mobile.ads.impl;

public class o2_2 {
}
