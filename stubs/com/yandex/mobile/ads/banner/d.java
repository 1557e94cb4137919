// Stand-in for a Yandex Mobile Ads banner internal task (shrunk name d): c(task) runs it once; d(task, data) hands
// it an impression's data.
package com.yandex.mobile.ads.banner;

public class d {
    public int runs;
    public com.yandex.mobile.ads.common.AdImpressionData impression;

    public static void c(d task) {
        task.runs++;
    }

    public static void d(d task, com.yandex.mobile.ads.common.AdImpressionData data) {
        task.impression = data;
    }
}
