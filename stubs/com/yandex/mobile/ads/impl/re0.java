// Stand-in for a Yandex Mobile Ads internal loader (shrunk name re0): c(context, request, listener) answers the
// listener with the request.
package com.yandex.mobile.ads.impl;

import android.content.Context;

public class re0 {
    public interface a_2 {
        void a(y80 request);
    }

    public static void c(Context context, y80 request, a_2 listener) {
        listener.a(request);
    }
}
