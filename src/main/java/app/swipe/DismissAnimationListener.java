/*
 * Second stage of a swipe dismissal: when the slide-out ends, a new animator shrinks the owner's
 * starting view over the owner's animation duration.
 */
package app.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

/** After the view has slid out, collapses its height to 1 px; SwipeEndListener then fires and restores it. */
public class DismissAnimationListener extends AnimatorListenerAdapter {
    public final SwipeTouchListener owner;

    public DismissAnimationListener(SwipeTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup.LayoutParams params = owner.startingView.getLayoutParams();
        // Read before animating, so this full height is what SwipeEndListener gets to restore;
        // params is the view's own object, shared with HeightUpdateListener.
        int height = owner.startingView.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(height, 1).setDuration(owner.animationDuration);
        animator.addListener(new SwipeEndListener(owner, params, height));
        animator.addUpdateListener(new HeightUpdateListener(owner, params));
        animator.start();
    }
}
