// Stand-in for an InMobi SDK internal task (shrunk name cv): c(task) runs it once; a(task, message) runs it with a
// message.
package com.inmobi.media;

public class cv {
    public int runs;
    public String message;

    public static void c(cv task) {
        task.runs++;
    }

    public static void a(cv task, String message) {
        task.message = message;
        task.runs++;
    }
}
