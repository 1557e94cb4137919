// Stand-in for protobuf-lite's MapFieldLite: a map field of a message.
package com.google.protobuf;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
    public MapFieldLite() {}

    public MapFieldLite(Map<K, V> map) {
        super(map);
    }
}
