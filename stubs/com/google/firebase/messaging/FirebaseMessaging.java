// Stand-in for Firebase Messaging (its shrunk names as the CAS merged lambda reads them): g is the
// auto-init setting (b() = enabled), g() starts a token sync, which here only counts the syncs.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit g = new AutoInit();
    public int syncs;

    public void g() {
        syncs++;
    }

    public static final class AutoInit {
        public boolean enabled = true;

        public boolean b() {
            return enabled;
        }
    }
}
