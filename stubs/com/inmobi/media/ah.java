// Stand-in for an InMobi SDK internal listener (shrunk name ah): j(listener, event) hands it an event.
package com.inmobi.media;

public class ah {
    public hr last;

    public static void j(ah listener, hr event) {
        listener.last = event;
    }
}
