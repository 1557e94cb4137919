/*
 * Runnable that passes the captured event's a and b to owner when run, calling D for kind 0 and r
 * for every other kind. Both values are read at run time.
 */
package app.drm;

public final class DrmEventTask implements Runnable {
    public final int kind;
    public final com.google.android.exoplayer2.drm.b_2.a_2 event;
    public final com.google.android.exoplayer2.drm.b_2 owner;

    public DrmEventTask(com.google.android.exoplayer2.drm.b_2.a_2 event, com.google.android.exoplayer2.drm.b_2 owner, int kind) {
        this.kind = kind;
        this.event = event;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.D(this.event.a, this.event.b);
                return;
            default:
                this.owner.r(this.event.a, this.event.b);
                return;
        }
    }
}
