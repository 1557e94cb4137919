// Stand-in for IronSource's test-suite web bridge (shrunk names): c is the test suite's WebView.
package com.ironsource.mediationsdk.testSuite.e;

import android.webkit.WebView;

public final class b_2 {
    public final WebView c;

    public b_2(WebView webView) {
        c = webView;
    }
}
