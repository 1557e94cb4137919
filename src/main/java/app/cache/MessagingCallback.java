/*
 * Routes a handler result by kind: kind 0 targets a date picker fragment, and every other kind
 * targets a FirebaseMessaging inner object whose enclosing instance is told to run g.
 */
package app.cache;

import app.clicks.DatePickerFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

public final class MessagingCallback implements handlers.Listener{

    public final int kind;
    public final Object target;

    /**
     * r becomes the target; its required type depends on kind, DatePickerFragment for 0 and
     * FirebaseMessaging.a_2 for any other value.
     */
    public MessagingCallback(Object r, int kind){
        this.kind=kind;
        this.target=r;
    }

    @Override
    public final void onResult(handlers.Result result){
        switch(this.kind){
            case 0:
                DatePickerFragment fragment = (DatePickerFragment) this.target;
                Objects.requireNonNull(fragment);
                Objects.requireNonNull(result);
                Objects.requireNonNull((String) null);
                throw null;
            default:
                FirebaseMessaging.a_2 callback = (FirebaseMessaging.a_2) this.target;
                // g() is called only when b() returns true.
                if (callback.b()) {
                    FirebaseMessaging messaging = callback.this$0;
                    messaging.g();
                }
                return;
        }
    }
}
