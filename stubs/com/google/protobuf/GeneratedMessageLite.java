// Stand-in for protobuf-lite's GeneratedMessageLite under the shrunk member names the code calls: a
// Builder copies its message before the first change (m), holds it in d_3 and gives it back (k).
package com.google.protobuf;

public abstract class GeneratedMessageLite {
    /** A copy of this message, for a builder to change. */
    protected abstract GeneratedMessageLite copy();

    public static class Builder {
        public GeneratedMessageLite d_3;
        private boolean copied;

        public Builder(GeneratedMessageLite message) {
            d_3 = message;
        }

        public void m() {
            if (!copied) {
                d_3 = d_3.copy();
                copied = true;
            }
        }

        public GeneratedMessageLite k() {
            copied = false;
            return d_3;
        }
    }
}
