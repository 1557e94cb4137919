// Stand-in for a myTarget SDK internal task (shrunk name d1_2): a(task) runs it once.
package com.my.target;

public class d1_2 {
    public int runs;

    public static void a(d1_2 task) {
        task.runs++;
    }
}
