/*
 * Applies each integer value of a running animator as the swiped view's height, so that view's
 * height follows the animation frame by frame.
 */
package app.swipe;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SwipeTouchListener owner;
    public final ViewGroup.LayoutParams params;

    public HeightUpdateListener(final SwipeTouchListener owner, final ViewGroup.LayoutParams params) {
        super();
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(final  ValueAnimator animation) {
        // getAnimatedValue must box an Integer, so the animator has to come from
        // ValueAnimator.ofInt; a float animator would throw ClassCastException here.
        this.params.height = (Integer) animation.getAnimatedValue();
        // Setting the params again is what asks the view for a new layout at the new height.
        owner.startingView.setLayoutParams(this.params);
    }
}
