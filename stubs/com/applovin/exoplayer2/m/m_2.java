// Stand-in for the video frame release helper of the AppLovin SDK's copy of ExoPlayer (obfuscated m_2): a records
// the refresh rate of the default display; b_2.a_2 is its display listener.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m_2 {
    public float refreshRate;

    public static void a(m_2 helper, Display display) {
        helper.refreshRate = display == null ? 0f : display.getRefreshRate();
    }

    public static class b_2 {
        public interface a_2 {
            void onDefaultDisplayChanged(Display defaultDisplay);
        }
    }
}
