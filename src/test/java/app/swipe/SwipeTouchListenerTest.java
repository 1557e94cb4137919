/*
 * Drives a SwipeTouchListener with synthetic down, move and up events on a 200 by 50 row. A short
 * drag slides the row and springs it back with nothing dismissed. A long drag hands the row to the
 * dismiss callback and leaves it restored. The row field is shared with the touch helpers, so it
 * must be set before swipe is called.
 */
package app.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.telrorio.dailyhoroscopesseven.AppTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeTouchListenerTest extends AppTest {
    private final List<View> dismissed = new ArrayList<>();
    private View row;

    @Test
    public void aSwipePastTheThresholdDismissesTheViewAndCallsTheEndListenerAShortOneReturnsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        row = new View(activity);
        list.addView(row, new FrameLayout.LayoutParams(200, 50));
        activity.setContentView(list);
        // Runs the main-thread work posted by setContentView so the row is laid out before the
        // first touch.
        shadowOf(Looper.getMainLooper()).idle();
        row.setOnTouchListener(new SwipeTouchListener(row, null, new SwipeDismissCallback(() -> dismissed::add)));

        swipe(30);
        assertTrue(row.getTranslationX() > 0);
        settle();
        assertEquals(0f, row.getTranslationX(), 0);
        assertEquals(1f, row.getAlpha(), 0);
        assertEquals(0, dismissed.size());

        // 150 of the row's 200 pixels, three quarters of its width, is far enough to dismiss.
        swipe(150);
        settle();
        assertEquals(List.of(row), dismissed);
        // the end listener puts the view back for reuse
        assertEquals(0f, row.getTranslationX(), 0);
        assertEquals(1f, row.getAlpha(), 0);
        assertEquals(50, row.getLayoutParams().height);
    }

    private void swipe(float dx) {
        long down = SystemClock.uptimeMillis();
        touch(down, down, MotionEvent.ACTION_DOWN, 10);
        // All three events share one down time, are 200 ms apart and keep y at 20, so only x
        // moves, by dx.
        touch(down, down + 200, MotionEvent.ACTION_MOVE, 10 + dx);
        touch(down, down + 400, MotionEvent.ACTION_UP, 10 + dx);
    }

    private void touch(long down, long at, int action, float x) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, 20, 0);
        row.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void settle() {
        // Two seconds of looper time let the slide-back or dismiss animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
