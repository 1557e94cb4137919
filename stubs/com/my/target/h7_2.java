// Stand-in for a myTarget SDK internal task (shrunk name h7_2): a(task) runs it once.
package com.my.target;

public class h7_2 {
    public int runs;

    public static void a(h7_2 task) {
        task.runs++;
    }
}
