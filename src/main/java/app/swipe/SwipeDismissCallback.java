/*
 * Implements SwipeCallback for a dismissal, holding the Target whose click listener runs
 * afterwards; the target is final and public.
 */
package app.swipe;

import android.view.View;

/** The callback of a dismissing swipe: once the view is gone, its target's click listener runs. */
public class SwipeDismissCallback implements SwipeTouchListener.SwipeCallback {
    public interface Target {
        View.OnClickListener getClickListener();
    }

    public final Target target;

    public SwipeDismissCallback(Target target) {
        this.target = target;
    }
}
