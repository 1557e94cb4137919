// Stand-in for the InMobi SDK's preload manager: preload() fetches a bid, load() loads the fetched ad.
package com.inmobi.ads;

public interface PreloadManager {
    void preload();

    void load();
}
