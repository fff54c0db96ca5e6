/*
 * An ImageSpan that measures and draws its drawable only when the covered text starts with "[".
 * For any other text it reports zero width and draws nothing. getSize caches the drawable and its
 * bounds, and draw reads those cached bounds, so draw does nothing until getSize has run once. The
 * horizontal margins are added to the reported width and shift the image to the right when it is
 * drawn.
 */
package app.emoji.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

/**
 * 显示以“[”开头的表情文本对应的图片，绘制时与文字垂直居中。
 */
public class EmojiImageSpan extends ImageSpan {
    public int leftMargin; // emoji表情左边空缺
    public int rightMargin; // emoji表情右边空缺

    public Drawable cachedDrawable;
    public Rect bounds;


    public EmojiImageSpan(Drawable drawable) {
        super(drawable);
    }

    /**
     * Returns false for null or empty text. Otherwise it checks only whether the covered range
     * [start, end) begins with "[".
     */
    public final boolean isEmojiText(CharSequence text, int start, int end) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return text.subSequence(start, end).toString().startsWith("[");
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, final Paint paint) {
        {
            if (!isEmojiText(text, start, end)) {
                return;
            }
            if (canvas == null || bounds == null) {
                return;
            }
            int bWidth = bounds.right - bounds.left;
            // When the image plus both margins would run past the canvas width, nothing is drawn;
            // the image is never clipped.
            if (x + leftMargin + bWidth + rightMargin > canvas.getWidth()) {
                return;
            }
            x += leftMargin;
            Drawable b = getDrawable();
            canvas.save();
            int transY = 0;
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Puts the image's half-height (bounds.bottom / 2, which assumes top is 0) on the
            // middle of the text line. Example: y=50, ascent=-20, descent=5 gives (50+5+50-20)/2 =
            // 42 in integer math; with bottom=30 the result is 42 - 15 + 0.5 = 27.5, truncated to
            // 27.
            transY = (int) ((y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2 + 0.5F); // 居中绘制
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }





    @Override
    public int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fm) {
        if (!isEmojiText(text, start, end)) {
            return 0;
        }
        // Caches the drawable and its bounds here because draw returns early while bounds is still
        // null.
        final Drawable b = cachedDrawable = getDrawable();
        bounds = b.getBounds();

        // Makes the line height fit the image. Example: image height 40 and font height 32 give
        // centerY=20 and textCenter=8, so ascent=top=-28 and descent=bottom=12; the 40-pixel line
        // sits 28 above the baseline and 12 below.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = bounds.bottom - bounds.top;
            int centerY = drHeight / 2;
            int textCenter = fontHeight / 4;
            int offsetY = centerY - textCenter;
            fm.ascent = -(centerY + textCenter);
            fm.descent = centerY - textCenter;
            fm.bottom = offsetY;
            fm.top = -(centerY + textCenter);
        }
        // The width uses bounds.right, so it equals the image width only when bounds.left is 0.
        return bounds.right + leftMargin + rightMargin;
    }




}
