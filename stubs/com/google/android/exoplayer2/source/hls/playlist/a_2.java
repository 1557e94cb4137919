// Stand-in for ExoPlayer's HLS playlist tracker (shrunk names): c_2 is one playlist's bundle; k marks a pending
// refresh, b(uri) loads the playlist from uri.
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

public class a_2 {
    public static class c_2 {
        public boolean k;
        public Uri loading;

        public void b(Uri uri) {
            loading = uri;
        }
    }
}
