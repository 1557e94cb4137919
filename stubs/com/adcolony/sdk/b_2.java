// Stand-in for the AdColony SDK's ad options (shrunk name b_2): options by key.
package com.adcolony.sdk;

import java.util.HashMap;

public class b_2 {
    private final HashMap<String, String> options = new HashMap<>();

    public b_2 a(String key, String value) {
        options.put(key, value);
        return this;
    }

    String get(String key) {
        return options.get(key);
    }
}
