// Stand-in for an InMobi SDK internal task (shrunk name cv): c(task) runs it once.
package com.inmobi.media;

public class cv {
    public int runs;

    public static void c(cv task) {
        task.runs++;
    }
}
