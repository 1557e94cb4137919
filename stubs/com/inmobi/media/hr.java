// Stand-in for an InMobi SDK internal event (shrunk name hr).
package com.inmobi.media;

public class hr {
}
