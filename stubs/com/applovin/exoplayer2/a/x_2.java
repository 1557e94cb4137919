// Stand-in for a shrunk merged lambda (x_2) that in-app messaging's cache write runs once the write
// completes: kind 10 keeps the written snapshot as the context's cached one.
package com.applovin.exoplayer2.a;

import app.cache.InAppMessagingContext;
import responses.Snapshot;

public class x_2 implements callbacks.Action {
    private final Object target;
    private final Object value;
    private final int kind;

    public x_2(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 10 do nothing.
        if (kind == 10) {
            ((InAppMessagingContext) target).cachedMessages = (Snapshot) value;
        }
    }
}
