/*
 * Draws a row of rounded vertical bars whose heights follow a rolling pattern of scale factors,
 * giving an animated audio-level wave. The constructors fill the pattern and read the orientation
 * attribute, onSizeChanged records the view size, and onDraw paints each bar up from the bottom
 * edge and then rotates the pattern by one. start begins a self-reposting runnable that
 * invalidates the view every 150 ms, stop removes it, and setVolume sets the tallest bar height
 * that onDraw scales against. Every method except the constructors first offers the call to the
 * hot-patch redirect and returns at once if it handles it.
 */
package com.zalvolia.android.ecp.im.impl.input.audio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.zalvolia.android.ecp.R;

import java.util.Deque;
import java.util.LinkedList;

public class AudioWaveLineView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Converted once at class load using the application's display density; e.g. at density 2.0,
     * dp2px(4) gives 8 px.
     */
    private static final int DEFAULT_MIN_HEIGHT = dp2px(4);
    private static final int DEFAULT_MAX_HEIGHT = dp2px(22);
    private static final int DEFAULT_WIDTH = dp2px(2);
    private static final int DEFAULT_MARGIN = dp2px(3);
    private static final int DEFAULT_RADIUS = dp2px(1);

    private RectF mRectF = new RectF();
    private Paint mPaint;
    private int orientation; // 左右方向，默认向左
    private float mMaxHeight;

    private int mWidth;
    private int mHeight;

    private static final int ORIENTATION_LEFT = 0;
    private static final int ORIENTATION_RIGHT = 1;

    private Runnable reUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, null, false, 10108).isSupported) {
                return;
            }
            // Posts a redraw, then requeues itself 150 ms later, so the animation keeps running
            // until stop removes the pending callback.
            postInvalidate();
            postDelayed(reUpdateRunnable, 150);
        }
    };

    private static int dp2px(int dp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dp}, null, changeQuickRedirect, true, 10115);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        float density = AppConfigDelegate.INSTANCE.getApplication().getResources().getDisplayMetrics().density;
        // The cast truncates: 3 dp at density 1.5 gives 4.5, stored as 4.
        return (int) (dp * density);
    }

    public AudioWaveLineView(Context context) {
        this(context, null);
    }

    public AudioWaveLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);

        initPaint();
    }

    /**
     * 初始化属性
     */
    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 10109).isSupported) {
            return;
        }
        // Twelve scale factors from 0 to 1 forming one peak; onDraw turns each into a bar height
        // and rotates the deque, and onMeasure uses this count for the width.
        mItemScale = new LinkedList<>();
        mItemScale.add(0.2f);
        mItemScale.add(0.0f);
        mItemScale.add(0.2f);
        mItemScale.add(0.4f);
        mItemScale.add(0.6f);
        mItemScale.add(0.8f);
        mItemScale.add(1.0f);
        mItemScale.add(0.8f);
        mItemScale.add(0.6f);
        mItemScale.add(0.4f);
        mItemScale.add(0.2f);
        mItemScale.add(0.0f);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.orientation}, defStyleAttr, 0);
        if (typedArray == null) {
            return;
        }
        // Falls back to left when the attribute is absent.
        orientation = typedArray.getInt(0, ORIENTATION_LEFT);
        typedArray.recycle();
    }

    /**
     * 初始化画笔
     */
    public void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10113).isSupported) {
            return;
        }
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        //设置抗锯齿
        mPaint.setAntiAlias(true);
        mPaint.setColor(getContext().getResources().getColor(R.color.color_white));
    }


    private Deque<Float> mItemScale;

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 10117).isSupported) {
            return;
        }
        super.onDraw(canvas);
        canvas.save();
        // Moving the origin to the bottom edge lets each bar span from -height up to 0, so bars
        // grow upward.
        canvas.translate(0, mHeight);
        int defaultRadius = 0;
        if (orientation == ORIENTATION_LEFT) {
            // Leftward drawing starts with the bar flush against the right edge and steps left;
            // rightward starts at x = 0 and steps right.
            defaultRadius = mWidth - DEFAULT_WIDTH;
        } else {
            defaultRadius = 0;
        }
        for (Float h : mItemScale) {
            // Maps a scale of 0 to the minimum height and 1 to mMaxHeight; e.g. with a 4 px
            // minimum and a 20 px maximum, 0.5 gives 12 px.
            float height = (mMaxHeight - DEFAULT_MIN_HEIGHT) * h + DEFAULT_MIN_HEIGHT;
            mRectF.set(defaultRadius, -height, defaultRadius + DEFAULT_WIDTH, 0);
            if (orientation == ORIENTATION_LEFT) {
                defaultRadius -= DEFAULT_WIDTH + DEFAULT_MARGIN;
            } else {
                defaultRadius = defaultRadius + DEFAULT_WIDTH + DEFAULT_MARGIN;
            }
            canvas.drawRoundRect(mRectF, DEFAULT_RADIUS, DEFAULT_RADIUS, mPaint);
        }
        // Moving the last factor to the front shifts the pattern by one bar per frame, which makes
        // the wave travel.
        mItemScale.addFirst(mItemScale.removeLast());
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 10111).isSupported) {
            return;
        }
        //重写onMeasure
        int wSize = mItemScale.size();
        // Ignores the incoming specs: 12 bars × (2 dp + 3 dp) gives 60 dp wide, and the height is
        // the 22 dp maximum.
        int width = wSize * (DEFAULT_WIDTH + DEFAULT_MARGIN);
        int height = DEFAULT_MAX_HEIGHT;
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, 10114).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    public void setVolume(double volume) {
        if (PatchProxy.proxy(new Object[]{new Double(volume)}, this, changeQuickRedirect, false, 10110).isSupported) {
            return;
        }
        float minVolume = 100;
        float maxVolume = 1200;
        // Shifts the volume down by 100, clamps it to [100, 1100] and divides by 1100; e.g. 600
        // gives 500/1100 ≈ 0.45 of the maximum height, while anything at or below 200 gives
        // 100/1100.
        mMaxHeight = (float) (DEFAULT_MAX_HEIGHT * (Math.min(maxVolume - minVolume, Math.max(minVolume, volume - minVolume)) / (maxVolume - minVolume)));
        // Floors the peak at twice the minimum bar height.
        mMaxHeight = Math.max(DEFAULT_MIN_HEIGHT * 2, mMaxHeight);
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10112).isSupported) {
            return;
        }
        mMaxHeight = dp2px(10);
        // Clearing any pending runnable first keeps repeated start calls from running two loops;
        // the first frame follows after 50 ms.
        stop();
        postDelayed(reUpdateRunnable, 50);
    }

    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10116).isSupported) {
            return;
        }
        removeCallbacks(reUpdateRunnable);
    }
}
