/*
 * Holds the paints and colors for drawing a shadow: a translucent black ambient color and key
 * color, a transparent paint, and a dithered fill paint that the shadow paint copies. The static
 * color arrays start zeroed and are shared by all instances. Each pairs by index with the stop
 * array of the same length.
 */
package drawing.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorHelper;

public final class ShadowPainter {

    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = {0f, 0.5f, 1f};
    public static final int[] keyColors = new int[4];
    public static final float[] keyStops = {0f, 0f, 0.5f, 1f};

    public final Path shadowPath = new Path();
    public final Paint fillPaint;
    public final Paint shadowPaint;
    public final Paint transparentPaint;
    public final Paint ambientPaint;
    public final int ambientColor;
    public final int keyColor;
    public final int transparentColor;

    public ShadowPainter() {

        this.transparentPaint = new Paint();
        this.ambientPaint = new Paint();
        // An alpha of 68 out of 255 is about 27 percent opacity. The key color's 20 is about 8
        // percent.
        this.ambientColor = ColorHelper.withAlpha(Color.BLACK, 68);
        this.keyColor = ColorHelper.withAlpha(Color.BLACK, 20);
        this.transparentColor = ColorHelper.withAlpha(Color.BLACK, 0);

        this.ambientPaint.setColor(this.ambientColor);
        this.transparentPaint.setColor(Color.TRANSPARENT);

        this.fillPaint = new Paint(Paint.DITHER_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);

        // Copied after the fill style is set, so the shadow paint is also dithered and filled.
        // Later changes to either paint don't reach the other.
        this.shadowPaint = new Paint(this.fillPaint);

    }
}
