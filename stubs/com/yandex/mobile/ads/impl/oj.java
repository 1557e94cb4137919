// Stand-in for the Yandex ads SDK's repackaged event consumer (obfuscated oj): accept takes one event.
package com.yandex.mobile.ads.impl;

public interface oj {
    void accept(Object value);
}
