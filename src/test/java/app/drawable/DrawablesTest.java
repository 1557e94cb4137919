/*
 * Draws each shape on a bare Canvas and reads back Robolectric's record of the draw calls. Legacy
 * graphics mode records calls without rasterizing anything. The circle must be drawn twice, filled
 * and then stroked, and the rounded rectangle must be a single call sized from its params.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.telrorio.dailyhoroscopesseven.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class DrawablesTest extends AppTest {
    @Test
    public void drawTheirShapeInTheirColourOnACanvas() {
        Canvas canvas = new Canvas();
        // Radius 10 puts the centre at (10, 10), so the circle touches the canvas's top and left
        // edges.
        new CircleDrawable(new CircleDrawable.Params(10f, Color.RED, Color.BLACK, 2f)).draw(canvas);
        ShadowCanvas.CirclePaintHistoryEvent fill = shadowOf(canvas).getDrawnCircle(0);
        assertEquals(10f, fill.centerX, 0);
        assertEquals(10f, fill.centerY, 0);
        assertEquals(10f, fill.radius, 0);
        assertEquals(Color.RED, fill.paint.getColor());
        assertEquals(Paint.Style.FILL, fill.paint.getStyle());
        // The second circle drawn is the outline, in the stroke colour, on top of the fill.
        ShadowCanvas.CirclePaintHistoryEvent stroke = shadowOf(canvas).getDrawnCircle(1);
        assertEquals(Color.BLACK, stroke.paint.getColor());
        assertEquals(Paint.Style.STROKE, stroke.paint.getStyle());

        canvas = new Canvas();
        new RoundRectDrawable(new RoundRectDrawable.Params(40f, 20f, Color.BLUE, 6f, null, null)).draw(canvas);
        ShadowCanvas.RoundRectPaintHistoryEvent rect = shadowOf(canvas).getLastDrawnRoundRect();
        // Exactly one rounded rectangle must be drawn, starting at the origin and 40 by 20 in
        // size.
        assertEquals(1, shadowOf(canvas).getRoundRectPaintHistoryCount());
        assertEquals(new RectF(0, 0, 40, 20), rect.rect);
        assertEquals(6f, rect.rx, 0);
        assertEquals(Color.BLUE, rect.paint.getColor());
    }
}
