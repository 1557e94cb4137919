// Stand-in for AdColony's JSON array wrapper (obfuscated m1_2): a JSONArray kept in a.
package com.adcolony.sdk;

import org.json.JSONArray;

public class m1_2 {
    public final JSONArray a;

    public m1_2() {
        a = new JSONArray();
    }

    public m1_2(JSONArray array) {
        a = array;
    }

    public String g(int index) {
        synchronized (a) {
            return a.optString(index);
        }
    }

    @Override
    public String toString() {
        synchronized (a) {
            return a.toString();
        }
    }
}
