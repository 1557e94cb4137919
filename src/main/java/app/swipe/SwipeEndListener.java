/*
 * Runs when the dismiss animation ends. It fires the click listener of the swipe callback's target
 * on the swiped view, then resets alpha, translation and height so the same view can be shown
 * again.
 */
package app.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

public class SwipeEndListener extends AnimatorListenerAdapter {
    public final SwipeTouchListener owner;
    public final ViewGroup.LayoutParams params;
    public final int height;

    public SwipeEndListener(final SwipeTouchListener owner, final ViewGroup.LayoutParams params, final int height) {
        super();
        this.owner = owner;
        this.params = params;
        this.height = height;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // The owner's callback must be a SwipeDismissCallback, or this cast throws
        // ClassCastException.
        SwipeDismissCallback callback = (SwipeDismissCallback) owner.swipeCallback;
        if (callback.target.getClickListener() != null) {
            // The swiped view itself is passed to the click listener, so any code reacting to the
            // dismiss sees which row was removed.
            callback.target.getClickListener().onClick(owner.startingView);
        }

        // Restore animated values
        owner.startingView.setAlpha(1);
        owner.startingView.setTranslationX(0);
        // height holds the value captured before the view collapsed, so this undoes any height
        // animation.
        this.params.height = this.height;
        owner.startingView.setLayoutParams(this.params);
    }
}
