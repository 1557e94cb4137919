/*
 * Adapts MediaDrm events to one of two receivers chosen by kind. Kind 0 turns each event into a
 * handler message, and any other kind forwards every argument unchanged.
 */
package app.drm;

import android.media.MediaDrm;
import android.os.Handler;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.yandex.mobile.ads.exo.drm.m_2;
import com.yandex.mobile.ads.exo.drm.n_2;

import java.util.Objects;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    // Selects which event handling runs for the two captured values.
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DrmEventListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onEvent(MediaDrm provider, byte[] sessionId, int event, int extra, byte[] data) {
        switch (this.kind) {
            case 0:
                com.google.android.exoplayer2.drm.g owner = (com.google.android.exoplayer2.drm.g) this.owner;
                com.google.android.exoplayer2.drm.f_2.b_2 provider2 = (com.google.android.exoplayer2.drm.f_2.b_2) this.payload;
                // Throws NullPointerException on a null owner, even though this branch reads
                // nothing else from it.
                Objects.requireNonNull(owner);
                Handler key = ((DefaultDrmSessionManager.b_2) provider2).this$0.y;
                // Fails with NullPointerException if the outer manager's handler is not set yet,
                // instead of losing the event silently.
                Objects.requireNonNull(key);
                // The message carries only the event code as its what value and the session id as
                // its object. extra and data are dropped on this path.
                key.obtainMessage(event, sessionId).sendToTarget();
                break;
            default:
                n_2.e((n_2) this.owner, (m_2.b_2) this.payload, provider, sessionId, event, extra, data);
                break;
        }
    }
}
