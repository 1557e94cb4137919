// Stand-in for a Yandex Mobile Ads banner internal task (shrunk name d): c(task) runs it once.
package com.yandex.mobile.ads.banner;

public class d {
    public int runs;

    public static void c(d task) {
        task.runs++;
    }
}
