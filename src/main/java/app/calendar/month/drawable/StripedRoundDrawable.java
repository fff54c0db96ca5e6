/*
 * Drawable that fills its inset bounds with 45-degree stripes in repeating colors and widths,
 * clipped to a rounded rectangle. The constructor stores and checks the color and width arrays;
 * draw() then walks stripe positions from the left edge to the right, reusing the shared path and
 * paint.
 */
package app.calendar.month.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.bytedance.hotfix.PatchProxy;

import java.util.Arrays;

public class StripedRoundDrawable extends Drawable {

  /**
   * Used for drawing the lines with alternating colors
   */
  public Paint paint = new Paint();
  /**
   * Defines inset of this drawable.
   */
  public int inset;
  /**
   * Corner radius for the rectangle
   */
  public int cornerRadius;
  /**
   * Reused inside draw()
   */
  public Path path;
  /**
   * Colors of the drawn lines
   */
  public int[] colors;
  /**
   * Defines the widths of the lines which are being drawn.
   */
  public float[] widths;

  public StripedRoundDrawable(int[] colors, float[] widths, int cornerRadius, int inset) {
    this.colors = colors;
    this.widths = widths;
    this.inset = inset;
    this.cornerRadius = cornerRadius;
    path = new Path();
    paint.setAntiAlias(true);
    if (!PatchProxy.proxy(new Object[0], this, null, false, 3027).isSupported) {
      // Both arrays must have the same length and at least two entries, else
      // IllegalArgumentException; the check is skipped when PatchProxy reports the call as
      // supported.
      if (this.colors.length != this.widths.length || this.colors.length < 2) {
        throw new IllegalArgumentException(
            "widths must have same amount of elements as colors!");
      }
    }
  }

  @Override
  public void draw(Canvas canvas) {
    if (PatchProxy.proxy(new Object[]{canvas}, this, null, false, 3029).isSupported) {
      return;
    }
    Rect bounds = getBounds();
    float left = bounds.left + inset;
    float top = bounds.top + inset;
    float right = bounds.right - inset;
    float bottom = bounds.bottom - inset;
    RectF rect = new RectF(left, top, right, bottom);
    float[] radii = new float[8];
    // Eight radii give each of the four corners the same x and y radius.
    Arrays.fill(radii, cornerRadius);
    path.reset();
    path.addRoundRect(rect, radii, Path.Direction.CW);
    // save and restore bracket the clip so it does not stay on the canvas after this drawable.
    canvas.save();
    canvas.clipPath(path);
    float sqrt2 = (float) Math.sqrt(2);
    float startX = left + (widths[0] * sqrt2 / 2);
    float stopX = right;
    float rectHeight = bottom - top;
    int i = 0;
    float startX1 = startX;
    float startX2 = startX - rectHeight;
    // startX2 is always rectHeight left of startX1, so for a non-negative height the loop runs
    // until a stripe's bottom end passes the right edge; a 100x40 rect with widths {10,10} starts
    // at 7.07, steps 14.14 and draws ten stripes.
    while (startX1 < stopX || startX2 < stopX) {
      int currentIndex = i % widths.length;
      int nextIndex = (i + 1) % widths.length;
      int currentColor = i % colors.length;
      float width = widths[currentIndex];
      paint.setColor(colors[currentColor]);
      paint.setStrokeWidth(width);
      // ensure the line won't be shorter due to the 45-degree angle of the lines.
      canvas.drawLine(startX1 + width, top - width, startX2 - width, bottom + width, paint);
      // Adjacent stripe centres sit (w_i + w_next)/2 apart across the stripe, which is that times
      // sqrt2 along x; widths 10 and 10 give 14.14.
      startX1 += (widths[currentIndex] * sqrt2 / 2) + (widths[nextIndex] * sqrt2 / 2);
      startX2 = startX1 - rectHeight;
      i++;
    }
    canvas.restore();
  }

  @Override
  public int getOpacity() {
    return android.graphics.PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setAlpha(int alpha) {

    if (PatchProxy.proxy(new Object[]{alpha}, this, null, false, 3026).isSupported) {
      return;
    }
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    if (PatchProxy.proxy(new Object[]{colorFilter}, this, null, false, 3028).isSupported) {
      return;
    }
    paint.setColorFilter(colorFilter);
  }
}
