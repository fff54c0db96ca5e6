/*
 * Draws one calendar event chip as a RelativeLayout that paints its own content: stacked
 * background drawables, a calendar-color strip, the title, time and location text, and finished
 * and pressed masks. The chip paints itself in onDraw, or into a parent's canvas through
 * drawToParent, offset by marginLeft and marginTop from setSizeAndPosition; createChipViewBitmap
 * reuses drawToParent with zero offsets to take a snapshot. Pixel sizes shared by all chips sit in
 * static fields that constValueInit fills once. Per-view state (mWidth, mDrawHeight, attribute,
 * mViewData) comes from onSizeChanged or setSizeAndPosition and from bindData or setAttribute, so
 * those must run before drawing gives a useful result. Most methods first pass their arguments to
 * PatchProxy.proxy and return early, with the proxied result where they have one, when it reports
 * isSupported.
 */
package com.zalvolia.android.ecp.calendar.impl.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.calendar.impl.event.EventChipViewData;
import com.zalvolia.android.ecp.calendar.impl.event.entity.chipstate.AppendState;
import com.zalvolia.android.ecp.calendar.impl.event.entity.chipstate.EventChipViewAttribute;

import app.calendar.dayevent.DayEventChipState;
import app.support.utils.AppUtils;
import calendar.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static app.calendar.helper.ResourceUtil.dpToPxWithContext;
import static calendar.util.CalendarUtils.applyAlpha;
import static calendar.util.CalendarUtils.getColor2;

/**
 * Text layout is picked from the available height: a single row, a title row plus a time row, or
 * title, time and wrapped location rows, with breaks kept out of runs of letters.
 */
public class EventChipView extends RelativeLayout {
    private static final String TAG = "EventChipView";

    /**
     * drawTexts reads these types: SEMESTER_TAG and ALL_DAY_CHIP draw only a title line, and every
     * other type uses the title/time/location layout; onDraw also leaves out the press and drag
     * masks for SEARCH.
     */
    public static final int VIEW_TYPE_CHIP = 0;
    public static final int VIEW_TYPE_ALL_DAY_CHIP = 1;
    public static final int VIEW_TYPE_SEARCH = 2;
    public static final int VIEW_TYPE_SEMESTER_TAG = 3;

    /**
     * Static, so every instance and the static helpers pass the same redirect object to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * dp sizes converted to px by constValueInit; all stay 0 until the first chip is built.
     */
    private static int PX_DP_1;
    private static int PX_DP_2;
    private static int PX_DP_4;
    private static int PX_DP_6;
    private static int PX_DP_8;
    private static int PX_DP_11;
    private static int PX_DP_12;

    /**
     * Read only in updateDrawable, so a change takes effect at the next rebuild of the drawables
     * (bindData, setAttribute or init).
     */
    private boolean mShowDragBorder;
    /**
     * Corner radius (4dp) shared by the background drawables, the finished mask and
     * mRoundRectPath.
     */
    private static int mRoundRectRadius;
    /**
     * Border stroke of 0.5dp; it also insets the calendar strip so the strip does not cover the
     * border.
     */
    private static int mWidthStroke;
    private Paint mBackgroundPaint = new Paint();
    /**
     * Height of the painted chip: view height minus vertical padding and mEventPaddingBottom in
     * onSizeChanged, or newHeight minus mEventPaddingBottom in setSizeAndPosition.
     */
    private int mDrawHeight;
    private boolean mIsDragging;
    /**
     * Rebuilt on every size change so it always traces the current drawing rectangle at the
     * current offsets.
     */
    private Path mRoundRectPath;
    private static int mTextMarginRight;
    /**
     * Holds 3 until constValueInit replaces it with the px value of 3dp; the isValueInit guard
     * keeps it from being converted twice.
     */
    private static int LOGO_MARGIN = 3;

    /**
     * Logo bitmaps handed to drawLogoIconImpl, which reads their size, so each one must be set
     * before its drawXLogo method runs.
     */
    public Bitmap mLocalLogoMask;
    public Bitmap mExchangeLogoMask;
    public Bitmap mGoogleLogoMask;
    public Paint mLogoPaint;
    public int mLogoColor;

    /**
     * Width of the colored calendar strip along the left edge.
     */
    private static int mCalendarWidth;
    private static int mTextHorizontalMargin;
    private static int mTitleHeight;
    private static int mLocationHeight;
    private static int mTitleTextSize;
    private static int mLocationTextSize;
    private static int mAddTextSize;
    private static int mTextMarginBottom;
    /**
     * drawTitleTimeInSingleLine shows the time beside the title only when more than this much
     * width (72dp) is left after the title.
     */
    private static int mLocationShowThreshold;
    /**
     * Set at the end of constValueInit so that later chips skip the conversion; the first
     * context's density is therefore the one used by all chips.
     */
    private static boolean isValueInit;

    private TextPaint mTextPaint;
    /**
     * Null until bindData gets non-null data; drawTexts and the finished mask skip their work
     * while it is null.
     */
    private EventChipViewData mViewData;
    /**
     * Starts as an AppendState from init and is replaced by bindData or setAttribute; every draw
     * step reads colors and flags from it.
     */
    private EventChipViewAttribute attribute;
    private int mChipViewType = 0;

    /**
     * Rewritten by drawTexts on each draw according to the chip type, so values set elsewhere do
     * not last past the next draw.
     */
    private int mTextMarginTop;
    private int mTextMarginLeft;
    /**
     * Vertical gap between text rows (2dp); the location rows sit two gaps below the title.
     */
    private int mTextVerticalMargin;

    private int mWidth;
    private DayEventChipState mDayData;

    /**
     * Offset of the chip inside the target canvas; every draw call adds it, so one parent canvas
     * can hold many chips.
     */
    private int marginLeft = 0;
    private int marginTop = 0;
    /**
     * Extra space left empty at the bottom of the chip; it is subtracted from the height in both
     * sizing paths.
     */
    private int mEventPaddingBottom;
    /**
     * Set once the finished mask has been painted for the current data and cleared by bindData;
     * asyncCheckDrawMask reads it to decide whether to redraw.
     */
    private boolean hasDrawnFinishedMask;

    /**
     * Background layers built by updateDrawable from the attribute and drawn in this order: base,
     * color with border, then stripes.
     */
    private Drawable baseDrawable;
    private Drawable waveStripeDrawable;
    private Drawable colorBorderDrawable;

    public EventChipView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Stores the type before init; drawTexts and onDraw read it on each draw, and setType can
     * change it later.
     */
    public EventChipView(Context context, int type) {
        super(context);
        mChipViewType = type;
        init(context);
    }

    public EventChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Looks only at the direct children of parent; postInvalidate lets this run on a thread other
     * than the UI thread.
     */
    public static void asyncCheckViewMask(ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{parent}, null, changeQuickRedirect, true, 3053).isSupported) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view instanceof EventChipView) {
                EventChipView chipView = (EventChipView) view;
                chipView.asyncCheckDrawMask();
            }
        }
    }

    /**
     * Fills the static px sizes once per process from the first context passed in.
     */
    public static void constValueInit(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3057).isSupported) {
            return;
        }
        if (isValueInit) {
            return;
        }

        PX_DP_1 = dpToPxWithContext(context,1);
        PX_DP_2 = dpToPxWithContext(context,2);
        PX_DP_4 = dpToPxWithContext(context,4);
        PX_DP_6 = dpToPxWithContext(context,6);
        PX_DP_8 = dpToPxWithContext(context,8);
        PX_DP_11 = dpToPxWithContext(context,11);
        PX_DP_12 = dpToPxWithContext(context,12);

        // Most sizes are aliases of the PX_DP values above; the rest are converted directly for
        // their own dp value.
        mRoundRectRadius = PX_DP_4;
        mWidthStroke = dpToPxWithContext(context,0.5f);
        mTextMarginRight = PX_DP_6;
        // Converts its own current value, which is only correct the first time; the isValueInit
        // check above keeps this from running again.
        LOGO_MARGIN = dpToPxWithContext(context,LOGO_MARGIN);
        mCalendarWidth = PX_DP_2;
        mTextHorizontalMargin = PX_DP_6;
        mTitleHeight = dpToPxWithContext(context,16);
        mLocationHeight = dpToPxWithContext(context,16);
        mTitleTextSize = dpToPxWithContext(context,12);
        mLocationTextSize = dpToPxWithContext(context,12);
        mAddTextSize = dpToPxWithContext(context,13);
        mTextMarginBottom = PX_DP_6;
        mLocationShowThreshold = dpToPxWithContext(context,72);
        isValueInit = true;
    }

    /**
     * Centers appendStr horizontally and vertically over the whole chip using the append text size
     * and the attribute's text color and strike-through.
     */
    private void drawAppendStr(Canvas canvas, String appendStr) {
        if (PatchProxy.proxy(new Object[]{canvas, appendStr}, this, changeQuickRedirect, false, 3039).isSupported) {
            return;
        }
        mTextPaint.setColor(attribute.getTextColor());
        mTextPaint.setStrikeThruText(attribute.textSTRIKE());
        mTextPaint.setFakeBoldText(false);
        mTextPaint.setTextSize(mAddTextSize);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Subtracting half of (top + bottom) moves the baseline so the glyph box is centered: with
        // mDrawHeight 40, top -11 and bottom 3 the baseline is 20 + 5.5 - 1.5 = 24, plus
        // marginTop; both halvings of mWidth and mDrawHeight are integer divisions.
        canvas.drawText(appendStr, mWidth / 2 + marginLeft, mDrawHeight / 2 - fontMetrics.top / 2 - fontMetrics.bottom / 2 + marginTop, mTextPaint);
    }

    /**
     * First layer; every later layer paints over it.
     */
    private void drawBaseBg(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3045).isSupported) {
            return;
        }
        drawDrawableBg(baseDrawable, canvas);
    }

    private void drawDragMaskIfNeed(Canvas canvas, int height) {
    }

    private void drawClickStyleIfNeed(Canvas canvas, int height) {
    }

    private void drawColorBgAndBorder(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3042).isSupported) {
            return;
        }
        drawDrawableBg(colorBorderDrawable, canvas);
    }

    /**
     * Draws prefixStr followed by contentStr on one row, ellipsized so it fits, and keeps the
     * first keyword match (attendRange) inside the visible part; every keyword occurrence in the
     * shown text then gets a highlight rectangle behind it.
     */
    private void drawContent(TextPaint textPaint, Paint highlightPaint, Canvas canvas, MatchRange attendRange, ArrayList<String> subString, String prefixStr, String contentStr, float y, float top, float bottom) {
        if (PatchProxy.proxy(new Object[]{textPaint, highlightPaint, canvas, attendRange, subString, prefixStr, contentStr, new Float(y), new Float(top), new Float(bottom)}, this, changeQuickRedirect, false, 3035).isSupported) {
            return;
        }
        // Room for the content is the view width (getWidth) minus the left and right text margins
        // and the prefix width.
        float ellipsisWidth = getWidth() - mTextMarginLeft - mTextMarginRight - textPaint.measureText(prefixStr, 0, prefixStr.length());
        if (!TextUtils.isEmpty(contentStr)) {
            // The length of the end-ellipsized text, ellipsis included, serves as an estimate of
            // how many characters fit.
            int indexOfAppend = TextUtils.ellipsize(contentStr, textPaint, ellipsisWidth, TextUtils.TruncateAt.END).toString().length();
            String needShow;
            if (attendRange.end <= indexOfAppend) {
                needShow = TextUtils.ellipsize(contentStr, textPaint, ellipsisWidth, TextUtils.TruncateAt.END).toString();
            } else {
                // The match lies beyond the visible part: show the text around the match instead
                int middle = (attendRange.start + attendRange.end) / 2;
                // Window around the match center: with 20 characters fitting and a match at
                // 30..34, middle is 32 and halfLength 10, so text is shown from index 22 when 32 +
                // 10 does not pass the end.
                int halfLength = indexOfAppend / 2;
                if (middle + halfLength > contentStr.length()) {
                    // When the window would run past the end, the tail of the text is shown by
                    // ellipsizing at the start.
                    needShow = TextUtils.ellipsize(contentStr, textPaint, ellipsisWidth, TextUtils.TruncateAt.START).toString();
                } else {
                    String str = TextUtils.ellipsize(contentStr.substring(middle - halfLength), textPaint, ellipsisWidth, TextUtils.TruncateAt.END).toString();
                    // The leading ellipsis marks the cut start, and the second ellipsize trims the
                    // front again if the ellipsis pushed the text past the width.
                    needShow = TextUtils.ellipsize("…" + str, textPaint, ellipsisWidth, TextUtils.TruncateAt.START).toString();
                }
            }
            String finalDisplayStr = AppUtils.concatTwo(prefixStr, needShow);
            float prefixLength = mTextMarginLeft;
            // Matches are searched again in the final displayed string, so offsets line up with
            // what is drawn, including the prefix and any ellipsis.
            TreeSet<MatchRange> ranges = findMatchIndex(subString, finalDisplayStr);
            for (MatchRange range : ranges) {
                // Each highlight spans the measured width of the text before range.start up to
                // range.end, from top down to top + bottom.
                canvas.drawRect(prefixLength + textPaint.measureText(finalDisplayStr, 0, range.start) + marginLeft, top + marginTop, prefixLength + textPaint.measureText(finalDisplayStr, 0, range.end) + marginLeft, top + bottom + marginTop, highlightPaint);
            }
            // Text is drawn after the highlights so it stays on top of them.
            canvas.drawText(finalDisplayStr, 0, finalDisplayStr.length(), prefixLength + marginLeft, y + marginTop, textPaint);
        } else if (!TextUtils.isEmpty(prefixStr)) {
            canvas.drawText(prefixStr, 0, prefixStr.length(), mTextMarginLeft + marginLeft, y + marginTop, textPaint);
        }
    }

    /**
     * Stretches the drawable over the chip rectangle at the current offsets; a null drawable is
     * skipped.
     */
    private void drawDrawableBg(Drawable drawable, Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{drawable, canvas}, this, changeQuickRedirect, false, 3065).isSupported) {
            return;
        }
        if (drawable != null) {
            drawable.setBounds(marginLeft, marginTop, mWidth + marginLeft, mDrawHeight + marginTop);
            drawable.draw(canvas);
        }
    }

    /**
     * When the bound data asks for it, covers the chip with a 50%-alpha white rounded drawable and
     * records that it was drawn.
     */
    private void drawEventFinishedMaskIfNeed(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3044).isSupported) {
            return;
        }
        final EventChipViewData data = mViewData;
        if (data != null && data.needDrawEventFinishedMask()) {
            // Set before drawing so asyncCheckDrawMask stops scheduling redraws for this data.
            hasDrawnFinishedMask = true;
            int color = getColor2(R.color.white);
            final float radius = mRoundRectRadius;
            float[] radii = new float[4];
            radii[0] = radius;
            radii[1] = radius;
            radii[2] = radius;
            radii[3] = radius;
            Drawable drawable = CalendarUtils.createRoundedDrawable(applyAlpha(color, 0.5), radii, 0, 0);
            drawDrawableBg(drawable, canvas);
        }
    }

    /**
     * Draws each wrapped location line in its own row below the title row and the time row.
     */
    private void drawLocationFromList(List<String> locationList, Canvas canvas, Paint.FontMetrics locationMetrics) {
        if (PatchProxy.proxy(new Object[]{locationList, canvas, locationMetrics}, this, changeQuickRedirect, false, 3062).isSupported) {
            return;
        }

        for (int i = 0; i < locationList.size(); i++) {
            String content = locationList.get(i);
            int length = locationList.get(i).length();
            // Baseline of row i is top margin + title height + two vertical gaps + one location
            // height for the time row + i location heights, minus the negative ascent; at 1x
            // density that is 4 + 16 + 4 + 16 + 16i, so 40 - top for the first row.
            canvas.drawText(content, 0, length, mTextMarginLeft + marginLeft, (mTextMarginTop + mTitleHeight + mTextVerticalMargin * 2) + mLocationHeight + mLocationHeight * i - locationMetrics.top + marginTop, mTextPaint);
        }
    }

    /**
     * Reads the mask size and creates mLogoPaint on first use, so logoMaskBitmap must not be null.
     */
    private void drawLogoIconImpl(Canvas canvas, Bitmap logoMaskBitmap) {
        if (PatchProxy.proxy(new Object[]{canvas, logoMaskBitmap}, this, changeQuickRedirect, false, 3041).isSupported) {
            return;
        }
        int width = logoMaskBitmap.getWidth();
        int height = logoMaskBitmap.getHeight();
        if (mLogoPaint == null) {
            mLogoPaint = new Paint();
        }
    }

    /**
     * Only while the view is pressed, lays a 10%-alpha N500 tint over the chip.
     */
    private void drawPressMaskIfNeed(Canvas canvas, int height) {
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(height)}, this, changeQuickRedirect, false, 3038).isSupported) {
            return;
        }
        if (isPressed()) {
            mBackgroundPaint.setColor(applyAlpha(getColor2(R.color.ud_N500), 0.1));
            // The rectangle starts at (0, 0) rather than at the offsets; in drawToParent the clip
            // rectangle limits it to this chip.
            canvas.drawRect(0, 0, mWidth + marginLeft, height + marginTop, mBackgroundPaint);
        }
    }

    /**
     * Builds title and location paints as copies of mTextPaint (bold title, regular location) so
     * the shared paint keeps its settings, then hands two rows to drawContent with the search
     * keywords and ranges.
     */
    private void drawSearchEventChipView(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3040).isSupported) {
            return;
        }
        TextPaint titlePaint = new TextPaint(mTextPaint);
        titlePaint.setFakeBoldText(true);
        titlePaint.setTextSize(mTitleTextSize);
        TextPaint locationPaint = new TextPaint(mTextPaint);
        locationPaint.setFakeBoldText(false);
        locationPaint.setTextSize(mLocationTextSize);

        final Paint highlightPaint = new Paint();
        highlightPaint.setColor(attribute.getHighlightColor());
        highlightPaint.setStyle(Paint.Style.FILL);

        EventChipViewData.ThirdLineData lineData = mViewData.getThirdLineData();
        Paint.FontMetrics titleFontMetrics = titlePaint.getFontMetrics();

        // Title row: baseline is the top margin minus the ascent, and the highlight band is
        // mTitleHeight tall.
        drawContent(titlePaint, highlightPaint, canvas, lineData.firstLineRange, lineData.firstLineKeywords, "", "", mTextMarginTop - titleFontMetrics.top, mTextMarginTop, mTitleHeight);

        Paint.FontMetrics timeFontMetrics = locationPaint.getFontMetrics();
        // Second row sits one title height and one vertical gap lower.
        drawContent(locationPaint, highlightPaint, canvas, lineData.secondLineRange, lineData.secondLineKeywords, "", "", mTextMarginTop + mTitleHeight + mTextVerticalMargin - timeFontMetrics.top, mTextMarginTop + mTitleHeight + mTextVerticalMargin, mLocationHeight);
    }

    /**
     * Draws the stripe layer at the chip bounds; an exception from draw is logged and swallowed so
     * the later layers are still painted.
     */
    private void drawStripBg(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3069).isSupported) {
            return;
        }
        if (waveStripeDrawable == null) {
            return;
        }
        waveStripeDrawable.setBounds(marginLeft, marginTop, mWidth + marginLeft, mDrawHeight + marginTop);
        try {
            waveStripeDrawable.draw(canvas);
        } catch (Exception e) {
            Log.i(TAG, AppUtils.newBuilderWithString("[drawWaveStripe]").append(e.getMessage()).toString());
        }
    }

    /**
     * Draws the append string first when the attribute enables it and it is non-empty, then sets
     * the per-type text metrics and draws the event text.
     */
    private void drawTexts(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3037).isSupported) {
            return;
        }
        if (attribute.showAppendStr() && !TextUtils.isEmpty(attribute.appendStr())) {
            drawAppendStr(canvas, attribute.appendStr());
        }
        EventChipViewData data = mViewData;
        if (data != null) {
            String title = data.getEventTitle();
            String time = mViewData.getEventTimeSummary();
            String location = mViewData.getEventLocation();
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mTextPaint.setStrikeThruText(attribute.textSTRIKE());
            mTextPaint.setColor(attribute.getTextColor());
            if (mChipViewType == VIEW_TYPE_SEMESTER_TAG) {
                // mTitleTextSize is static, so this write is shared by all chips; each branch sets
                // it again before its own drawing, so the value always matches the current type.
                mTitleTextSize = PX_DP_11;
                mTextMarginTop = PX_DP_2;
                mTextMarginLeft = PX_DP_4;
                drawTitleInSingleLine(canvas, title, false);
            } else if (mChipViewType == VIEW_TYPE_ALL_DAY_CHIP) {
                mTitleTextSize = PX_DP_12;
                mTextMarginTop = PX_DP_2;
                mTextMarginLeft = PX_DP_8;
                drawTitleInSingleLine(canvas, title, false);
            } else {
                mTitleTextSize = PX_DP_12;
                mTextMarginTop = PX_DP_4;
                mTextMarginLeft = PX_DP_8;
                drawChipTitleTimeAndLocation(canvas, title, time, location);
                Log.d(TAG, "单日视图和三日视图优化信息显示");
            }
        }
    }

    /**
     * Draws as much of title as fits on one row at the top; the typeface is always bold, and
     * needBold adds fake bold on top of it.
     */
    private void drawTitleInSingleLine(Canvas canvas, String title, boolean needBold) {
        if (PatchProxy.proxy(new Object[]{canvas, title, new Byte(needBold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3064).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }

        mTextPaint.setFakeBoldText(needBold);
        mTextPaint.setTextSize(mTitleTextSize);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // The allowed width is mWidth - left margin + one text size, so with mWidth 100, margin 8
        // and size 12 up to 104px of text is taken; whatever passes the edge is cut off by the
        // view or clip bounds.
        int textCount = mTextPaint.breakText(title, 0, title.length(), true, mWidth - mTextMarginLeft + mTitleTextSize, null);
        Paint.FontMetrics titleMetrics = mTextPaint.getFontMetrics();
        canvas.drawText(title, 0, textCount, mTextMarginLeft + marginLeft, mTextMarginTop - titleMetrics.top + marginTop, mTextPaint);
    }

    /**
     * Chooses a layout from the height. Without a location, at 1x density (top 4, bottom 6, title
     * 16), a height below 42 puts title and time on one row, otherwise they go on two rows. With a
     * location, one-row needs below 44, two rows cover 44 to 61, and 62 or more adds wrapped
     * location rows.
     */
    private void drawChipTitleTimeAndLocation(Canvas canvas, String title, String time, String location) {
        if (PatchProxy.proxy(new Object[]{canvas, title, time, location}, this, changeQuickRedirect, false, 3061).isSupported) {
            return;
        }
        mTextPaint.setFakeBoldText(false);
        mTextPaint.setTextSize(mTitleTextSize);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Taken while the title size is set; the one-row layout uses these metrics for its shared
        // baseline.
        Paint.FontMetrics titleMetrics = mTextPaint.getFontMetrics();

        if (TextUtils.isEmpty(location)) {
            if (TextUtils.isEmpty(title)) {
                // With no location and no title nothing is drawn, not even the time.
                return;
            }
            if (mDrawHeight - mTextMarginTop - mTextMarginBottom - mTitleHeight < mTitleHeight) {
                drawTitleTimeInSingleLine(canvas, title, time, titleMetrics);
            } else {
                drawTitleInSingleLine(canvas, title, false);
                mTextPaint.setFakeBoldText(false);
                mTextPaint.setTextSize(mLocationTextSize);
                mTextPaint.setTypeface(Typeface.DEFAULT);
                Paint.FontMetrics timeMetrics = mTextPaint.getFontMetrics();
                int count2 = mTextPaint.breakText(time, 0, time.length(), true, mWidth - mTextMarginLeft + mLocationTextSize, null);
                canvas.drawText(time, 0, count2, mTextMarginLeft + marginLeft, mTextMarginTop + mTitleHeight + mTextVerticalMargin - timeMetrics.top + marginTop, mTextPaint);
            }
        } else {
            mTextPaint.setFakeBoldText(false);
            mTextPaint.setTextSize(mLocationTextSize);
            mTextPaint.setTypeface(Typeface.DEFAULT);
            Paint.FontMetrics locationMetrics = mTextPaint.getFontMetrics();
            float oneLineHeight = mTextMarginTop + mTitleHeight + mTextVerticalMargin + mLocationHeight + mTextMarginBottom;
            float twoLineHeight = mTextMarginTop + mTitleHeight + mTextVerticalMargin * 2 + mLocationHeight * 2 + mTextMarginBottom;
            if (mDrawHeight < oneLineHeight) {
                drawTitleTimeInSingleLine(canvas, title, time, titleMetrics);
            } else if (mDrawHeight >= oneLineHeight && mDrawHeight < twoLineHeight) {
                drawTitleInSingleLine(canvas, title, false);
                mTextPaint.setFakeBoldText(false);
                mTextPaint.setTextSize(mLocationTextSize);
                mTextPaint.setTypeface(Typeface.DEFAULT);
                int countTime = mTextPaint.breakText(time, 0, time.length(), true, mWidth - mTextMarginLeft + mLocationTextSize, null);
                // locationMetrics fits the time row as well because time uses the location text
                // size.
                canvas.drawText(time, 0, countTime, mTextMarginLeft + marginLeft, mTextMarginTop + mTitleHeight + mTextVerticalMargin - locationMetrics.top + marginTop, mTextPaint);
            } else {
                drawTitleTimeLocationInMultiLine(canvas, title, titleMetrics, time, locationMetrics, location, locationMetrics);
            }
        }
    }

    /**
     * Draws the title followed by a comma and then the time on the same row, provided that more
     * than mLocationShowThreshold of width remains after the title.
     */
    private void drawTitleTimeInSingleLine(Canvas canvas, String title, String time, Paint.FontMetrics timeMetrics) {
        if (PatchProxy.proxy(new Object[]{canvas, title, time, timeMetrics}, this, changeQuickRedirect, false, 3046).isSupported) {
            return;
        }
        mTextPaint.setFakeBoldText(false);
        mTextPaint.setTextSize(mTitleTextSize);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        float[] measureWidth = new float[1];
        measureWidth[0] = 0;
        float measureW = measureWidth[0];
        if (!TextUtils.isEmpty(title)) {
            String titleWithComma = AppUtils.concatTwo(title, ",");
            // measureWidth receives the width of the text that fit, which sets where the time
            // begins.
            int count = mTextPaint.breakText(titleWithComma, 0, titleWithComma.length(), true, mWidth - mTextMarginLeft + mTitleTextSize, measureWidth);
            measureW = measureWidth[0];
            // Example: mWidth 200, margin 8, titled width 90, gap 6 gives 96 > 72, so the comma
            // stays and the time starts at x = 8 + 90 + 6.
            if (mWidth - mTextMarginLeft - measureW - mTextHorizontalMargin <= mLocationShowThreshold) {
                // Not enough room for the time, so the title is measured again without the comma.
                count = mTextPaint.breakText(title, 0, title.length(), true, mWidth - mTextMarginLeft + mTitleTextSize, measureWidth);
                measureW = measureWidth[0];
                titleWithComma = title;
            }
            canvas.drawText(titleWithComma, 0, count, mTextMarginLeft + marginLeft, mTextMarginTop - timeMetrics.top + marginTop, mTextPaint);
        }
        // Checked again with the possibly smaller width, so the time can still appear when
        // dropping the comma freed enough room; with an empty title measureW stays 0 and the time
        // starts at the left margin.
        if (mWidth - mTextMarginLeft - measureW - mTextHorizontalMargin <= mLocationShowThreshold) {
            return;
        }
        mTextPaint.setFakeBoldText(false);
        mTextPaint.setTextSize(mLocationTextSize);
        mTextPaint.setTypeface(Typeface.DEFAULT);
        int count = mTextPaint.breakText(time, 0, time.length(), true, mWidth - mTextMarginLeft - measureW - mTextVerticalMargin + mLocationTextSize, null);
        canvas.drawText(time, 0, count, mTextMarginLeft + measureW + mTextHorizontalMargin + marginLeft, mTextMarginTop - timeMetrics.top + marginTop, mTextPaint);
    }

    /**
     * Wraps the location into as many rows as the height allows, draws them, then draws the title
     * row and the time row above them.
     */
    private void drawTitleTimeLocationInMultiLine(Canvas canvas,
                                                  String title,
                                                  Paint.FontMetrics titleMetrics,
                                                  String time,
                                                  Paint.FontMetrics timeMetrics,
                                                  String location,
                                                  Paint.FontMetrics locationMetrics) {
        if (PatchProxy.proxy(new Object[]{canvas, title, titleMetrics, time, timeMetrics, location, locationMetrics}, this, changeQuickRedirect, false, 3058).isSupported) {
            return;
        }
        int startWordIndex = 0;
        int textLength = location.length();
        int count;
        ArrayList<String> textList = new ArrayList<>();
        // Height left for location lines once the top margin, the title row, both vertical gaps,
        // the time row and the bottom margin are taken away. Each wrapped line uses up one location height, and
        // wrapping stops when less than a title height remains or the text runs out.
        float restHeight = mDrawHeight - mTextMarginTop - mTitleHeight - mTextVerticalMargin * 2 - mLocationHeight - mTextMarginBottom;
        while (restHeight >= mTitleHeight&&startWordIndex<textLength) {
            // Leading whitespace is skipped so no row begins with a space.
            while (startWordIndex < location.length() && Character.isWhitespace(location.charAt(startWordIndex))) {
                startWordIndex++;
            }
            int start = startWordIndex;
            count = mTextPaint.breakText(location, startWordIndex, location.length(), true, mWidth - mTextMarginLeft - mTextMarginRight, null);
            int endWord = start + count;
            // Do not split an English word across two lines
            if (endWord > 1 && endWord < textLength && isEnglishWord(location.charAt(endWord - 1)) && isEnglishWord(location.charAt(endWord))) {
                // Scans back from the break to the nearest whitespace or non-letter and breaks
                // just after it: for "Room Alpha" with "Room Al" fitting, the break moves from 7
                // to 5, giving "Room ". If no such character appears after start, the measured
                // break is kept and the word is split.
                for (startWordIndex = endWord - 1; startWordIndex > start; startWordIndex--) {
                    if (Character.isWhitespace(location.charAt(startWordIndex)) || !isEnglishWord(location.charAt(startWordIndex))) {
                        endWord = startWordIndex + 1;
                        break;
                    }
                }
            }
            // If breakText returns 0 the index does not move, but restHeight still drops each
            // pass, so the loop ends.
            startWordIndex = endWord;
            textList.add(location.substring(start, startWordIndex));
            restHeight -= mLocationHeight;
        }
        drawLocationFromList(textList, canvas, locationMetrics);
        drawTitleInSingleLine(canvas, title, false);
        mTextPaint.setFakeBoldText(false);
        mTextPaint.setTextSize(mLocationTextSize);
        mTextPaint.setTypeface(Typeface.DEFAULT);
        count = mTextPaint.breakText(time, 0, time.length(), true, mWidth - mTextMarginLeft + mLocationTextSize, null);
        canvas.drawText(time, 0, count, mTextMarginLeft + marginLeft, mTextMarginTop + mTitleHeight + mTextVerticalMargin - timeMetrics.top + marginTop, mTextPaint);
    }

    /**
     * Finds every case-insensitive occurrence of each keyword in full, returned in order of start
     * offset.
     */
    private TreeSet<MatchRange> findMatchIndex(ArrayList<String> subString, String full) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[]{subString, full}, this, changeQuickRedirect, false, 3052);
        if (proxy.isSupported) {
            return (TreeSet<MatchRange>) proxy.result;
        }
        // Ordering compares starts only, so a second keyword matching at the same start counts as
        // a duplicate and is not added; overlapping matches with different starts are all kept.
        TreeSet<MatchRange> treeSet = new TreeSet<MatchRange>(new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                MatchRange r1 = (MatchRange) o1;
                MatchRange r2 = (MatchRange) o2;
                return r1.start - r2.start;
            }
        });

        if (TextUtils.isEmpty(full)) {
            return treeSet;
        }
        String lowerPrefix = full.toLowerCase();
        for (String str : subString) {
            // Empty keywords are skipped because an empty match would not advance startIndex and
            // the loop would never end.
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            int startIndex = 0;
            while (startIndex < lowerPrefix.length()) {
                int index = lowerPrefix.indexOf(str.toLowerCase(), startIndex);
                if (index == -1) {
                    break;
                }
                // Searching resumes after the match, so occurrences of one keyword never overlap:
                // "ab" in "abab" gives 0..2 and 2..4.
                startIndex = index + str.length();
                MatchRange range = new MatchRange(index, startIndex);
                treeSet.add(range);
            }
        }
        return treeSet;
    }

    /**
     * Character range [start, end) inside a displayed string; equality and hash use only start,
     * which agrees with the comparator in findMatchIndex.
     */
    public static class MatchRange {
        public int start;
        public int end;

        public MatchRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof MatchRange) {
                return start == ((MatchRange) o).start;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return start;
        }
    }

    /**
     * Draws the title wrapped over successive rows with the same letter-run breaking as the
     * location and returns how many rows were drawn; an empty title draws nothing and returns 1.
     * The current size of mTextPaint is used as is.
     */
    private int getTitleLineNum(Canvas canvas, String title, Paint.FontMetrics fm, float restHeight, boolean needRestTextHeight) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{canvas, title, fm, new Float(restHeight), new Byte(needRestTextHeight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3032);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        if (TextUtils.isEmpty(title)) {
            return 1;
        }
        int textLength = title.length();
        mTextPaint.setFakeBoldText(false);
        int startWordIndex = 0;
        int count;
        int lineNumber = 0;
        while (startWordIndex < textLength) {
            while (startWordIndex < title.length() && Character.isWhitespace(title.charAt(startWordIndex))) {
                startWordIndex++;
            }
            int start = startWordIndex;
            count = mTextPaint.breakText(title, startWordIndex, title.length(), true, mWidth - mTextMarginLeft - mTextMarginRight, null);
            int endWord = start + count;
            // Do not split an English word across two lines
            if (endWord > 1 && endWord < textLength && isEnglishWord(title.charAt(endWord - 1)) && isEnglishWord(title.charAt(endWord))) {
                for (startWordIndex = endWord - 1; startWordIndex > start; startWordIndex--) {
                    if (Character.isWhitespace(title.charAt(startWordIndex)) || !isEnglishWord(title.charAt(startWordIndex))) {
                        endWord = startWordIndex + 1;
                        break;
                    }
                }
            }
            // From here count is an end index rather than a length, as Canvas.drawText(String,
            // start, end, ...) expects.
            count = endWord;
            canvas.drawText(title, start, count, mTextMarginLeft + marginLeft, mTextMarginTop + mTitleHeight * lineNumber - fm.top + marginTop, mTextPaint);
            startWordIndex = count;
            lineNumber++;
            if (needRestTextHeight) {
                // With needRestTextHeight the margins also count against restHeight; without it,
                // restHeight 60 and title height 16 draw three rows, since 44 and 28 are still at
                // least 16 but 12 is not.
                if (restHeight - (mTitleHeight * lineNumber) - mTextMarginTop - mTextMarginBottom < mTitleHeight) {
                    break;
                }
            } else if (restHeight - (mTitleHeight * lineNumber) < mTitleHeight) {
                break;
            }
        }
        return lineNumber;
    }

    /**
     * True for any cased letter, including accented, Greek or Cyrillic ones; uncased scripts such
     * as CJK count as breakable, so a row may end after any of their characters.
     */
    private boolean isEnglishWord(char c) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Character(c)}, this, changeQuickRedirect, false, 3054);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return Character.isLowerCase(c) || Character.isUpperCase(c);
    }

    /**
     * constValueInit runs first because the margins set below read the static PX_DP values.
     */
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3055).isSupported) {
            return;
        }
        constValueInit(context);
        // A ViewGroup skips onDraw by default; this makes the chip paint itself.
        setWillNotDraw(false);
        attribute = new AppendState();
        mTextMarginTop = PX_DP_4;
        mTextMarginLeft = PX_DP_8;
        mTextVerticalMargin = PX_DP_2;

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mRoundRectPath = new Path();
        updateDrawable();
    }

    /**
     * Rebuilds all three background layers from the current attribute and radius; needed after any
     * change to attribute or mShowDragBorder.
     */
    private void updateDrawable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3034).isSupported) {
            return;
        }
        baseDrawable = attribute.getBaseBgDrawable(mRoundRectRadius);
        waveStripeDrawable = attribute.getStripBgDrawable(mRoundRectRadius, mWidthStroke);
        colorBorderDrawable = attribute.getColorBgWithBorderDrawable(mRoundRectRadius, mWidthStroke, mShowDragBorder);
    }

    /**
     * Paints the chip into a new bitmap of mWidth by mDrawHeight; both must be positive, otherwise
     * Bitmap.createBitmap throws IllegalArgumentException.
     */
    public Bitmap createChipViewBitmap() {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3043);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        int lastLeft = marginLeft;
        int lastTop = marginTop;
        // Offsets are cleared so the chip lands at the bitmap origin, then put back so later
        // parent draws keep their position.
        marginLeft = 0;
        marginTop = 0;
        final Bitmap bitmap = Bitmap.createBitmap(mWidth, mDrawHeight, Bitmap.Config.ARGB_8888);
        Canvas snapCanvas = new Canvas(bitmap);
        drawToParent(snapCanvas);
        marginLeft = lastLeft;
        marginTop = lastTop;
        return bitmap;
    }

    /**
     * When the attribute asks for it, fills the strip inset by the stroke: at 2x density (1px
     * stroke, 4px strip) it covers x 1..5 and y 1..mDrawHeight - 1 plus the offsets.
     */
    public void drawCalendarColor(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3036).isSupported) {
            return;
        }
        if (attribute.needDrawCalendar()) {
            mBackgroundPaint.setColor(attribute.getCalendarColor());
            canvas.drawRect(marginLeft + mWidthStroke, marginTop + mWidthStroke, marginLeft + mCalendarWidth + mWidthStroke, marginTop + mDrawHeight - mWidthStroke, mBackgroundPaint);
        }
    }

    public void drawExchangeLogo(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3047).isSupported) {
            return;
        }
        // Only the Exchange variant checks for bound data before drawing.
        EventChipViewData data = mViewData;
        if (data == null) {
            return;
        }
        drawLogoIconImpl(canvas, mExchangeLogoMask);
    }

    public void drawGoogleLogo(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3066).isSupported) {
            return;
        }
        drawLogoIconImpl(canvas, mGoogleLogoMask);
    }

    public void drawLocalLogo(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3059).isSupported) {
            return;
        }
        drawLogoIconImpl(canvas, mLocalLogoMask);
    }

    /**
     * Paints the chip into a shared canvas at the current offsets; the clip keeps every layer,
     * including the press mask that starts at the canvas origin, inside this chip's rectangle.
     */
    public void drawToParent(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3033).isSupported) {
            return;
        }
        canvas.save();
        canvas.clipRect(new Rect(marginLeft, marginTop, marginLeft + mWidth, marginTop + mDrawHeight));
        Log.d(TAG,marginLeft+"===="+marginTop+"===="+marginLeft+"===="+mWidth+"===="+marginTop+"===="+mDrawHeight);
        // Layer order matters: backgrounds, strip, text, then the masks last so they tint
        // everything below; unlike onDraw this path always adds the press, drag and click layers.
        drawBaseBg(canvas);
        drawColorBgAndBorder(canvas);
        drawStripBg(canvas);
        drawCalendarColor(canvas);
        drawTexts(canvas);
        drawEventFinishedMaskIfNeed(canvas);
        drawPressMaskIfNeed(canvas, mDrawHeight);
        drawDragMaskIfNeed(canvas, mDrawHeight);
        drawClickStyleIfNeed(canvas, mDrawHeight);
        canvas.restore();
    }

    /**
     * Schedules a redraw only while data is bound and its finished mask has not yet been drawn, so
     * the next draw can ask needDrawEventFinishedMask again.
     */
    public void asyncCheckDrawMask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3070).isSupported) {
            return;
        }
        if (!hasDrawnFinishedMask && mViewData != null) {
            postInvalidate();
        }
    }

    public void bindData(EventChipViewData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3067).isSupported) {
            return;
        }
        // Null data is ignored and the previous binding stays in place.
        if (data == null) {
            return;
        }
        hasDrawnFinishedMask = false;
        mViewData = data;
        // The data's attribute replaces any set earlier through setAttribute, and the drawables
        // are rebuilt to match it.
        attribute = data.getAttribute();
        updateDrawable();
        invalidate();
    }

    /**
     * Keeps the day state and binds its inner data; dayData itself must not be null.
     */
    public void bindDayData(DayEventChipState dayData) {
        if (PatchProxy.proxy(new Object[]{dayData}, this, changeQuickRedirect, false, 3049).isSupported) {
            return;
        }
        mDayData = dayData;
        bindData(dayData.getData());
    }

    /**
     * Same layers as drawToParent at the current offsets but without a clip or click style; search
     * chips also get no press or drag mask.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3068).isSupported) {
            return;
        }
        drawBaseBg(canvas);
        drawColorBgAndBorder(canvas);
        drawStripBg(canvas);
        drawCalendarColor(canvas);
        drawTexts(canvas);
        drawEventFinishedMaskIfNeed(canvas);
        if (mChipViewType != VIEW_TYPE_SEARCH) {
            drawPressMaskIfNeed(canvas, mDrawHeight);
            drawDragMaskIfNeed(canvas, mDrawHeight);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 3050).isSupported) {
            return;
        }
        final int paddingH = getPaddingLeft() + getPaddingRight();
        final int paddingV = getPaddingTop() + getPaddingBottom();
        // Example: h 60 with no padding and mEventPaddingBottom 4 gives mDrawHeight 56; w 120
        // gives mWidth 120.
        mDrawHeight = h - paddingV - mEventPaddingBottom;
        mWidth = w - paddingH;

        mRoundRectPath.reset();
        mRoundRectPath.addRoundRect(new RectF(marginLeft, marginTop, mWidth + marginLeft, mDrawHeight + marginTop), new float[]{mRoundRectRadius, mRoundRectRadius, mRoundRectRadius, mRoundRectRadius, mRoundRectRadius, mRoundRectRadius, mRoundRectRadius, mRoundRectRadius}, Path.Direction.CW);
    }

    /**
     * Replaces the attribute, rebuilds the drawables and redraws; a later bindData replaces it
     * again.
     */
    public void setAttribute(EventChipViewAttribute attribute) {
        if (PatchProxy.proxy(new Object[]{attribute}, this, changeQuickRedirect, false, 3048).isSupported) {
            return;
        }
        this.attribute = attribute;
        updateDrawable();
        invalidate();
    }

    /**
     * Applied at the next onSizeChanged or setSizeAndPosition; no redraw is requested.
     */
    public void setBottomPadding(float dp) {
        if (PatchProxy.proxy(new Object[]{new Float(dp)}, this, changeQuickRedirect, false, 3031).isSupported) {
            return;
        }
        mEventPaddingBottom = dpToPxWithContext(getContext(), dp);
    }

    public void setBottomPaddingPx(int px) {
        mEventPaddingBottom = px;
    }

    /**
     * Redraws so the press tint appears or disappears with the state.
     */
    @Override
    public void setPressed(boolean pressed) {
        if (PatchProxy.proxy(new Object[]{new Byte(pressed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3051).isSupported) {
            return;
        }
        super.setPressed(pressed);
        invalidate();
    }

    /**
     * Only stored; the border shows after the next updateDrawable call.
     */
    public void setShowDragBorder(boolean showDragBorder) {
        mShowDragBorder = showDragBorder;
    }

    /**
     * Offsets are always taken, but a size of 0 or less keeps the previous width or height, so a
     * caller can move the chip without resizing it.
     */
    public void setSizeAndPosition(int newWidth, int newHeight, int left, int top) {
        if (PatchProxy.proxy(new Object[]{new Integer(newWidth), new Integer(newHeight), new Integer(left), new Integer(top)}, this, changeQuickRedirect, false, 3056).isSupported) {
            return;
        }
        marginLeft = left;
        marginTop = top;
        if (newHeight > 0) {
            mDrawHeight = newHeight - mEventPaddingBottom;
        }
        if (newWidth > 0) {
            mWidth = newWidth;
        }
        mRoundRectPath.reset();
        mRoundRectPath.addRoundRect(new RectF(left, top, mWidth + left, mDrawHeight + top), new float[]{mRoundRectRadius, mRoundRectRadius, mRoundRectRadius, mRoundRectRadius, mRoundRectRadius, mRoundRectRadius, mRoundRectRadius, mRoundRectRadius}, Path.Direction.CW);
    }

    public EventChipViewData getViewData() {
        return mViewData;
    }


    /**
     * Takes effect at the next draw; no redraw is requested.
     */
    public void setType(int type) {
        mChipViewType = type;
    }

    /**
     * Clears the dragging flag and asks for a redraw.
     */
    public void hideDragMask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3063).isSupported) {
            return;
        }
        mIsDragging = false;
        invalidate();
    }

    /**
     * Sets the dragging flag and asks for a redraw.
     */
    public void showDragMask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3060).isSupported) {
            return;
        }
        mIsDragging = true;
        invalidate();
    }
}
