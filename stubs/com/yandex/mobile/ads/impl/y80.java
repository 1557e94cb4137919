// Stand-in for a Yandex Mobile Ads internal request (shrunk name y80).
package com.yandex.mobile.ads.impl;

public class y80 {
}
