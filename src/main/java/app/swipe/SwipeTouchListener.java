/*
 * Adds horizontal swipe-to-dismiss to one view. onTouch records where the touch went down, and it
 * marks a swipe once horizontal motion passes the touch slop and clearly outweighs vertical
 * motion. While swiping, the view follows the finger and fades. On release the gesture is judged
 * by distance or by fling speed, and the view is then animated off to one side with a dismiss
 * listener or back to rest. Up and cancel reset the gesture fields. startingView and swipeCallback
 * are read by the animation listeners in this package.
 */
package app.swipe;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import java.util.Objects;

public class SwipeTouchListener implements View.OnTouchListener {

    /**
     * downX and downY are raw screen coordinates of the last ACTION_DOWN and are reset to 0
     * between gestures.
     */
    public float downX;
    public float downY;
    public boolean swiping;
    /**
     * Holds plus or minus touchSlop, matching the drag direction; it is subtracted from the drag
     * so the view does not jump by the slop when a swipe begins.
     */
    public int slopSign;
    public VelocityTracker velocityTracker;
    /**
     * The last horizontal drag distance; each incoming event is shifted by it to cancel out the
     * view's own translation.
     */
    public float swipeDelta;
    public int viewWidth = 1; // 1 and not 0 to prevent division by zero

    public int touchSlop;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public long animationDuration;

    public View startingView;

    public Object payload;

    public SwipeCallback swipeCallback;

    public interface SwipeCallback {

    }

    public SwipeTouchListener(View view, Object payload, SwipeCallback callback) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        // Only flings at sixteen times the system minimum count. For example, a system minimum of
        // 50 px/s becomes 800 px/s.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animationDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        startingView = view;
        this.payload = payload;
        swipeCallback = callback;
    }

    /**
     * Animate the wrapped view to the given {@code newTranslation} and {@code newAlpha}.
     *
     * @param listener The listener that will be notified when the current swipe animation has finished, or {@code null} to
     *                 disable notifications.
     */
    public final void animateSwipe(final float newTranslation, final float newAlpha, @Nullable final AnimatorListenerAdapter listener) {
        // Starting from the current translation and alpha lets a release in mid-drag glide
        // smoothly back or away.
        final float previousTranslation = getTranslation();
        final float deltaTranslation = newTranslation - previousTranslation;

        final float previousAlpha = startingView.getAlpha();
        final float deltaAlpha = newAlpha - previousAlpha;

        // Each frame sets previous plus fraction times delta. For example, going from 100 to 0, a
        // fraction of 0.5 gives 50.
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(this.animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                setTranslation(animation.getAnimatedFraction() * deltaTranslation + previousTranslation);
                startingView.setAlpha(animation.getAnimatedFraction() * deltaAlpha + previousAlpha);
            }
        });

        if (listener != null) {
            animator.addListener(listener);
        }

        animator.start();
    }

    public float getTranslation() {
        return startingView.getTranslationX();
    }

    public void setTranslation(final float translation) {
        startingView.setTranslationX(translation);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {

        // offset because the view is translated during swipe
        event.offsetLocation(swipeDelta, 0);

        // The width is re-read on every event until it reaches 2, because the view may not have
        // been laid out when the listener was built.
        if (viewWidth < 2) {
            viewWidth = startingView.getWidth();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getRawX();
                downY = event.getRawY();
                // A missing callback fails with NullPointerException at the start of the gesture,
                // not when the dismiss ends.
                Objects.requireNonNull(swipeCallback);
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);

                // Returning false on down lets the view's own touch handling, such as clicks,
                // still receive the gesture.
                return false;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    break;
                }
                // Cancel always animates back to rest and full alpha, even if no swipe had
                // started.
                animateSwipe(0, 1, null);
                velocityTracker.recycle();
                velocityTracker = null;
                swipeDelta = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_UP: {

                if (velocityTracker == null) {
                    break;
                }

                // deltaX uses raw coordinates, so it does not depend on the offset applied above.
                float deltaX = event.getRawX() - downX;
                velocityTracker.addMovement(event);
                // Units of 1000 give pixels per second, the same unit as the fling limits from
                // ViewConfiguration.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;
                // Passing half the width by integer division dismisses at any speed. For example,
                // with a width of 400, a drag of 250 dismisses to the right.
                if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity && absVelocityY < absVelocityX &&
                        absVelocityY < absVelocityX && swiping) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    // The side is taken from the fling velocity; the line above allows a dismiss
                    // only when that sign agrees with the drag.
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }
                if (dismiss) {
                    // dismiss
                    animateSwipe(dismissRight ? viewWidth : -viewWidth, 0, new DismissAnimationListener(this));
                } else if (swiping) {
                    // cancel
                    animateSwipe(0, 1, null);
                }
                // Clearing all gesture fields makes the next ACTION_DOWN start fresh.
                if (velocityTracker != null) velocityTracker.recycle();
                velocityTracker = null;
                swipeDelta = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }

                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                float deltaY = event.getRawY() - downY;
                // Example with a slop of 8: dx 20 and dy 9 starts a swipe, while dy 10 does not,
                // because 10 is not less than 20 / 2.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    slopSign = deltaX > 0 ? touchSlop : -touchSlop;

                    // The parent can no longer intercept, so an enclosing scrolling container
                    // cannot take over the gesture.
                    startingView.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel the view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    // Sending a cancel to the view clears its pressed state, so the swipe does not
                    // end as a click.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    startingView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    swipeDelta = deltaX;
                    // Subtracting the slop starts the movement from zero at the slop point. For
                    // example, dx 20 with a slop of 8 moves the view 12.
                    setTranslation(deltaX - slopSign);
                    // Alpha is 1 at rest and 0 at half the width, clamped to that range. For
                    // example, with a width of 400, a dx of 100 gives 0.5.
                    float alpha = Math.max(0, Math.min(1, 1 - 2 * Math.abs(deltaX) / viewWidth));
                    startingView.setAlpha(alpha);
                    // Returning true while swiping consumes the move events, so the view does not
                    // scroll or click.
                    return true;
                }
                break;
            }
        }
        return false;
    }

}
