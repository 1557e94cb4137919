// Stand-in for AdColony's JSON object wrapper (obfuscated o1_2): a JSONObject kept in a, used as
// its own lock.
package com.adcolony.sdk;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class o1_2 {
    public final JSONObject a;

    public o1_2() {
        a = new JSONObject();
    }

    public o1_2(String json) throws JSONException {
        a = new JSONObject(json);
    }

    public Iterator<String> h() {
        return a.keys();
    }

    public void a(String key, String value) throws JSONException {
        synchronized (a) {
            a.put(key, value);
        }
    }

    public void e(String key, int value) throws JSONException {
        synchronized (a) {
            a.put(key, value);
        }
    }

    @Override
    public String toString() {
        synchronized (a) {
            return a.toString();
        }
    }
}
