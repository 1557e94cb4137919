// Stand-in for Firebase Messaging (its shrunk names as the CAS merged lambda and app/cache's callback read
// them): g is the auto-init setting (a_2: b() = enabled, this$0 its FirebaseMessaging), g() starts a token
// sync, which here only counts the syncs.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final a_2 g = new a_2(this);
    public int syncs;

    public void g() {
        syncs++;
    }

    public static final class a_2 {
        public final FirebaseMessaging this$0;
        public boolean enabled = true;

        a_2(FirebaseMessaging messaging) {
            this$0 = messaging;
        }

        public boolean b() {
            return enabled;
        }
    }
}
