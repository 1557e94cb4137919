// Stand-in for protobuf-lite's GeneratedMessageLite (obfuscated n_2) and its Builder (a_2): d_3 is the message
// being built, m copies it before a change once it has been handed out, k hands it out.
package com.google.protobuf;

public abstract class n_2 implements Cloneable {
    public static class a_2 {
        public n_2 d_3;
        private boolean built;

        public a_2(n_2 message) {
            this.d_3 = message;
        }

        public void m() {
            if (built) {
                try {
                    d_3 = (n_2) d_3.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
                built = false;
            }
        }

        public n_2 k() {
            built = true;
            return d_3;
        }
    }
}
