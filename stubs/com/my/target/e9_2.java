// Stand-in for a myTarget SDK internal step (shrunk name e9_2): a(step, url) hands it a URL to open.
package com.my.target;

public class e9_2 {
    public String url;

    public static void a(e9_2 step, String url) {
        step.url = url;
    }
}
