/*
 * Draws a translucent pill with a delete icon centered in it. The view always measures itself 3.8
 * times the pill height wide and one pill height high. setRectWidth grows the pill horizontally,
 * from a circle up to that full width. setColor recolors the pill and keeps its fixed alpha. Each
 * method defers to PatchProxy first.
 */
package com.zalvolia.android.ecp.im.impl.input.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.zalvolia.android.ecp.R;

public class AudioDeleteButton extends View {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Drawable deleteDrawable;

	private float scale = 1;
	/**
	 * Pill height is 45dp in pixels. The width starts equal to it and the radius is half of it, so
	 * the initial pill is a circle.
	 */
	private int rectHeight = dp2px(45);
	private int rectWidth = rectHeight;
	private int radius = rectHeight/2;
	/**
	 * Widest pill and the measured width. Example: a height of 123px gives (int) 467.4, so 467.
	 */
	private int maxWidth = (int) (rectHeight * 3.8);

	private static int dp2px(int dp){
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ dp }, null, changeQuickRedirect, true, 10065);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		float scale = AppConfigDelegate.INSTANCE.getApplication().getResources().getDisplayMetrics().density;
		return  (int) (dp * scale);
	}

	public AudioDeleteButton(Context context) {
		this(context, null);
	}

	public AudioDeleteButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AudioDeleteButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mCirclePaint.setColor(context.getResources().getColor(R.color.ecp_common_N11));
		// 204 of 255 is 80% opacity; Paint.setColor overwrites alpha with the color's own, which
		// is why setColor sets it again.
		mCirclePaint.setAlpha(204);
		deleteDrawable = context.getDrawable(R.drawable.ic_im_audio_delete_btn);
		if (deleteDrawable != null) {
			deleteDrawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP));
		}
	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (PatchProxy.proxy(new Object[]{ widthMeasureSpec, heightMeasureSpec }, this, changeQuickRedirect, false, 10064).isSupported) {
			return;
		}
		// The parent's measure specs are overridden: the fixed size set after the super call is
		// what the view reports.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(maxWidth, rectHeight);
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (PatchProxy.proxy(new Object[]{ canvas }, this, changeQuickRedirect, false, 10066).isSupported) {
			return;
		}
		int centerX = getMeasuredWidth() / 2;
		int centerY = getMeasuredHeight() / 2;
		// The pill is centered in the view with corner radius half its height, so its ends stay
		// round at any width.
		canvas.drawRoundRect(new RectF(centerX - rectWidth / 2f, centerY - rectHeight / 2f, centerX + rectWidth / 2f, centerY + rectHeight / 2f), radius, radius, mCirclePaint);

		if (deleteDrawable != null) {
			// scale stays 1, so the icon is drawn at its intrinsic size.
			int drawableWidth = (int) (deleteDrawable.getIntrinsicWidth() * scale);
			int drawableHeight = (int) (deleteDrawable.getIntrinsicHeight() * scale);
			deleteDrawable.setBounds(centerX - drawableWidth / 2, centerY - drawableHeight / 2, centerX + drawableWidth / 2,  centerY + drawableHeight / 2);
			deleteDrawable.draw(canvas);
		}
	}

	public void setRectWidth(int width){
		if (PatchProxy.proxy(new Object[]{ width }, this, changeQuickRedirect, false, 10063).isSupported) {
			return;
		}
		// Clamped to rectHeight through maxWidth. Example: with height 123 and max 467, 50 becomes
		// 123, 300 stays 300, and 900 becomes 467.
		int w = Math.max(rectHeight, width);
		rectWidth = Math.min(maxWidth, w);
		invalidate();
	}

	public void setColor(int color){
		if (PatchProxy.proxy(new Object[]{ color }, this, changeQuickRedirect, false, 10062).isSupported) {
			return;
		}
		mCirclePaint.setColor(color);
		mCirclePaint.setAlpha(204);
		invalidate();
	}
}
