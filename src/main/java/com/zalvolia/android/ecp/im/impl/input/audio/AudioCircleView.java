/*
 * Draws a round record button: a gradient-filled inner circle with a microphone or delete icon on
 * top, and two faint halo circles drawn only when their radii exceed the inner one. The center
 * sits half the width above the bottom edge, so in a tall view the circle rests on the bottom.
 * onSizeChanged stores that center and builds the shaders. setColor swaps colors and icon and
 * rebuilds the shaders at the stored center. setRadius resizes the inner circle and setPressed
 * tints it. Each method first consults PatchProxy and skips its body when the call is reported as
 * handled.
 */
package com.zalvolia.android.ecp.im.impl.input.audio;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.zalvolia.android.ecp.R;

/**
 * 麦克风录音图标
 */
public class AudioCircleView extends View {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mMediumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Drawable micDrawable;

	/**
	 * Inner circle radius, 49dp in pixels at field init; setRadius later replaces it with a raw
	 * pixel value.
	 */
	private float mInnerRadius = dp2px(49);
	/**
	 * Halo radii start at 0, so neither halo is drawn while it stays at or below mInnerRadius.
	 */
	private float mMediumRadius = 0;
	private float mOuterRadius = 0;

	/**
	 * Extra reach added on each side of the medium halo's gradient line; the outer halo adds none.
	 */
	private float mediumDiff = dp2px(40);
	private float outerDiff = dp2px(0);
	/**
	 * Scales only the drawn inner circle; the shaders and mInnerBound use the unscaled radius.
	 */
	private float scale = 1;
	private RectF mInnerBound = new RectF();

	/**
	 * Gradient end colors used until setColor replaces them.
	 */
	private int mStartColor = Color.rgb(0x33, 0x77, 0xFF);
	private int mEndColor = Color.rgb(0x52, 0x8B, 0xFF);
	private float lastAmplitude = 0;
	private ValueAnimator valueAnimator;
	/**
	 * Center saved by onSizeChanged so setColor can rebuild the shaders without knowing the size;
	 * both are 0 until the first size change.
	 */
	private int circleX;
	private int circleY;

	/**
	 * Converts dp to pixels with the application's display density and truncates. Example: 49dp at
	 * density 2.75 gives 134.75, so 134.
	 */
	private static int dp2px(int dp){
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ dp }, null, changeQuickRedirect, true, 10058);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		float scale = AppConfigDelegate.INSTANCE.getApplication().getResources().getDisplayMetrics().density;
		return  (int) (dp * scale);
	}

	public AudioCircleView(Context context) {
		this(context, null);
	}

	public AudioCircleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AudioCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		micDrawable = AppCompatResources.getDrawable(getContext(),R.drawable.ic_im_audio_record_btn);
		if (micDrawable != null) {
			micDrawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP));
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (PatchProxy.proxy(new Object[]{ w, h, oldw, oldh }, this, changeQuickRedirect, false, 10057).isSupported) {
			return;
		}
		super.onSizeChanged(w, h, oldw, oldh);
		// Example: a 200x300 view gives center (100, 200), so a radius-100 circle touches the
		// bottom edge.
		int centerX = w/2;
		int centerY = h - w/2;
		circleX = centerX;
		circleY = centerY;
		updatePaint(centerX, centerY, mStartColor, mEndColor);
	}

	private void updatePaint(int centerX, int centerY, int startColor, int endColor){
		if (PatchProxy.proxy(new Object[]{ centerX, centerY, startColor, endColor }, this, changeQuickRedirect, false, 10056).isSupported) {
			return;
		}
		// Each gradient runs diagonally from the bottom-left to the top-right corner of its
		// circle's bounding square and clamps past the ends. The radii are captured when the
		// shaders are built, so later radius changes keep this geometry until updatePaint runs
		// again.
		Shader innerShader = new LinearGradient(centerX - mInnerRadius, centerY + mInnerRadius,centerX + mInnerRadius, centerY - mInnerRadius, startColor, endColor, Shader.TileMode.CLAMP);
		mInnerPaint.setShader(innerShader);

		Shader mediumShader = new LinearGradient(centerX - mMediumRadius - mediumDiff, centerY + mMediumRadius + mediumDiff, centerX + mMediumRadius + mediumDiff, centerY - mMediumRadius - mediumDiff, startColor, endColor, Shader.TileMode.CLAMP);
		mMediumPaint.setShader(mediumShader);
		// setAlpha after setShader keeps the shader and sets 25 of 255, about 10% opacity; the
		// outer halo uses 51, about 20%.
		mMediumPaint.setAlpha(25);

		Shader outerShader = new LinearGradient(centerX - mOuterRadius - outerDiff, centerY + mOuterRadius + outerDiff, centerX + mOuterRadius + outerDiff, centerY - mOuterRadius - outerDiff, startColor, endColor, Shader.TileMode.CLAMP);
		mOuterPaint.setShader(outerShader);
		mOuterPaint.setAlpha(51);
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (PatchProxy.proxy(new Object[]{ canvas }, this, changeQuickRedirect, false, 10059).isSupported) {
			return;
		}
		// The center is recomputed from the measured size with the same formula as onSizeChanged
		// rather than read from circleX/circleY.
		int centerX = getMeasuredWidth() / 2;
		int centerY = getMeasuredHeight() - centerX;

		// Halos are drawn first, outer then medium, so the inner circle and icon paint over them.
		if (mOuterRadius > mInnerRadius) {
			canvas.drawCircle(centerX, centerY, mOuterRadius, mOuterPaint);
		}
		if (mMediumRadius > mInnerRadius) {
			canvas.drawCircle(centerX, centerY, mMediumRadius, mMediumPaint);
		}
		canvas.drawCircle(centerX, centerY, mInnerRadius * scale, mInnerPaint);

		// The icon keeps its intrinsic size and is centered on the circle; odd sizes lose a pixel
		// to integer halving.
		micDrawable.setBounds(centerX - micDrawable.getIntrinsicWidth()/2, centerY - micDrawable.getIntrinsicHeight()/2, centerX + micDrawable.getIntrinsicWidth()/2, centerY + micDrawable.getIntrinsicHeight()/2);
		micDrawable.draw(canvas);

		mInnerBound.set(centerX - mInnerRadius, centerY - mInnerRadius, centerX + mInnerRadius, centerY + mInnerRadius);
	}

	public void setRadius(int radius){
		if (PatchProxy.proxy(new Object[]{ radius }, this, changeQuickRedirect, false, 10055).isSupported) {
			return;
		}
		// The value is taken as pixels, not dp, and the shaders are not rebuilt here.
		mInnerRadius = radius;
		invalidate();
	}

	public void setColor(boolean isDelete){
		if (PatchProxy.proxy(new Object[]{ new Byte(isDelete ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 10061).isSupported) {
			return;
		}
		// Both gradient ends get the same color, so the fill becomes solid.
		if (!isDelete) {
			mStartColor = ContextCompat.getColor(getContext(),R.color.ecp_common_notice_6);
			mEndColor = ContextCompat.getColor(getContext(),R.color.ecp_common_notice_6);
			micDrawable = AppCompatResources.getDrawable(getContext(),R.drawable.ic_im_audio_record_btn);
		} else {
			mStartColor = ContextCompat.getColor(getContext(),R.color.ecp_common_danger_6);
			mEndColor = ContextCompat.getColor(getContext(),R.color.ecp_common_danger_6);
			micDrawable = AppCompatResources.getDrawable(getContext(),R.drawable.ic_im_audio_delete_btn);
		}

		// Reuses the center stored by onSizeChanged, which is (0, 0) before the first size change.
		updatePaint(circleX, circleY, mStartColor, mEndColor);
		invalidate();
	}

	@Override
	public void setPressed(boolean pressed) {
		if (PatchProxy.proxy(new Object[]{ new Byte(pressed ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 10060).isSupported) {
			return;
		}
		// SRC_ATOP paints the flat pressed or normal color over the inner circle's pixels, hiding
		// its gradient; the halos keep their own paints.
		mInnerPaint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(pressed ? R.color.im_audio_circle_pressed_color : R.color.im_audio_circle_normal_color), PorterDuff.Mode.SRC_ATOP));
		super.setPressed(pressed);
		invalidate();
	}
}
