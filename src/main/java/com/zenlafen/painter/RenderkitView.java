/*
 * A TextureView that forwards its surface, size, touch and pinch events to a native view object
 * created in the constructor. The constructor creates the native handle, registers the internal
 * embedded-view manager, makes itself the surface listener, sets up a scale detector and sends the
 * palette. Surface callbacks wrap the SurfaceTexture in a Surface and report when it is created,
 * resized or destroyed, and layout and size changes report the viewport. destroy frees the native
 * side and sets the handle to zero, and onSurfaceTextureDestroyed checks for that zero.
 */
package com.zenlafen.painter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

public class RenderkitView extends TextureView implements TextureView.SurfaceTextureListener {
  /**
   * Opaque white in ARGB.
   */
  private static final int DEFAULT_SHELL_COLOR = 0xFFFFFFFF;

  /**
   * Sent to native code only once, by preparePalette in the constructor, so the code shown never
   * resends fields changed later through getPalette.
   */
  public final static class Palette {
    public int defaultBackgroundColor;
    public UITaskScheduler uiTaskScheduler;
  }

  private boolean mIsAttachedToWindow;
  private Palette mPalette;

  private EmbeddedViewManager mEmbeddedViewManager;
  private EmbeddedViewManager mInternalEmbeddedViewManager;

  private FrameLayout mBackgroundContainer;
  private FrameLayout mForegroundContainer;

  /**
   * Handle from nativeAttachNativeView, passed to every native call. It is zero after destroy.
   */
  private long mNativeRenderkitView;
  private Surface mSurface;
  private TextureView mTextureView;

  private ScrollClient mScrollClient;
  private SurfaceTextureListener mSurfaceStatusListener;
  private ScaleGestureDetector mScaleGestureDetector;

  /**
   * Lets native code read the current handle, which is zero once destroy has run.
   */
  @CalledByNative
  private long nativeGetNativePtr() {
    return getNativeRenderkitvPtr();
  }

  private void preparePalette() {
    nativePreparePalette(mNativeRenderkitView, mPalette.defaultBackgroundColor, mPalette.uiTaskScheduler);
  }

  public RenderkitView(Context context) {
    this(context, null);
  }

  public RenderkitView(Context context, EmbeddedViewManager preferredViewManager) {
    super(context);

    setFocusable(true);
    setFocusableInTouchMode(true);

    mPalette = new Palette();
    mPalette.defaultBackgroundColor = DEFAULT_SHELL_COLOR;
    mPalette.uiTaskScheduler = new UITaskScheduler();

    // Must come before the manager setter and preparePalette below, because both pass this handle.
    mNativeRenderkitView = nativeAttachNativeView();

    setInternalEmbeddedViewManager(new InternalEmbeddedViewManager());

    setSurfaceTextureListener(this);

    mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        // The factor is the current span divided by the previous one, for example 1.1 when the
        // fingers have spread 10% since the last event. Returning true makes each factor relative
        // to the last event rather than to the gesture start.
        nativeOnScale(mNativeRenderkitView, detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
      }

      @Override
      public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the scale gesture go on, and the result from native code is not
        // used.
        nativeOnScaleBegin(mNativeRenderkitView, detector.getFocusX(), detector.getFocusY());
        return true;
      }

      @Override
      public void onScaleEnd(ScaleGestureDetector detector) {
        nativeOnScaleEnd(mNativeRenderkitView);
      }
    });

    preparePalette();
  }

  public void cleanUp() {
    nativeCleanUp(mNativeRenderkitView);
  }

  public void destroy() {
    // cleanUp runs first because it still needs the live handle.
    cleanUp();
    nativeDestroyNativeView(mNativeRenderkitView);
    // onSurfaceTextureDestroyed reads the zero handle and skips its native call.
    mNativeRenderkitView = 0;

    if (mSurface != null) {
      mSurface.release();
    }

    // Stops further surface callbacks from reaching this view.
    setSurfaceTextureListener(null);
  }

  public void drawBitmap(Bitmap bitmap) {
    nativeDrawBitmap(mNativeRenderkitView, bitmap);
  }

  public FrameLayout getBackgroundContainer() {
    return mBackgroundContainer;
  }

  public EmbeddedViewManager getEmbeddedViewManager() {
    return mEmbeddedViewManager;
  }

  public FrameLayout getForegroundContainer() {
    return mForegroundContainer;
  }

  public long getNativeRenderkitvPtr() {
    return mNativeRenderkitView;
  }

  public Palette getPalette() {
    return mPalette;
  }

  public boolean handleTouchEvent(MotionEvent event) {
    // Wraps a new copy of the event. Unlike onTouchEvent, this path skips the scale detector and
    // returns the native result.
    return nativeOnTouchEvent(mNativeRenderkitView, new PointerEvent(event));
  }
  
  @Override
  public boolean isAttachedToWindow() {
    // Returns this class's own flag, which the attach and detach overrides below keep up to date.
    return mIsAttachedToWindow;
  }
  
  @CalledByNative
  public void scrollChanged(int x, int y, int oldx, int oldy, int direction, int shortDelta, int longDelta) {
    // Native scroll notifications go to the public onScrollChanged, which is empty here so
    // subclasses can override it.
    onScrollChanged(x, y, oldx, oldy, direction, shortDelta, longDelta);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    mIsAttachedToWindow = true;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    mIsAttachedToWindow = false;
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Sends the size from the layout bounds, for example left 0 and right 1080 give a width of
    // 1080.
    nativeOnViewportChanged(mNativeRenderkitView, right - left, bottom - top);
  }

  public void onScrollChanged(int x, int y, int oldx, int oldy, int direction, int shortDelta, int longDelta) {

  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Changes that arrive before attachment are skipped, and onLayout and
    // onSurfaceTextureAvailable still report the viewport.
    if (isAttachedToWindow()) {
      nativeOnViewportChanged(mNativeRenderkitView, w, h);
    }
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    mSurface = new Surface(surface);
    // The stride argument is always 0 here.
    nativeSurfaceCreated(mNativeRenderkitView, mSurface, 0);
    // Sends the size right after the surface, so native code knows its dimensions before the first
    // resize callback.
    nativeOnViewportChanged(mNativeRenderkitView, width, height);
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    if (mNativeRenderkitView != 0) {
      nativeSurfaceDestroyed(mNativeRenderkitView);
    }

    mSurface.release();
    // Returning true tells TextureView to release the SurfaceTexture itself.
    return true;
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    nativeSurfaceChanged(mNativeRenderkitView, width, height);
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The scale detector sees every event first, native code always gets a copy as well, and
    // returning true keeps the rest of the gesture coming to this view.
    mScaleGestureDetector.onTouchEvent(event);
    nativeOnTouchEvent(mNativeRenderkitView, new PointerEvent(event));
    return true;
  }

  public void setEmbeddedViewManager(EmbeddedViewManager viewManager) {
    mEmbeddedViewManager = viewManager;
    nativeSetEmbeddedViewManager(mNativeRenderkitView, viewManager);
  }

  public void setInternalEmbeddedViewManager(EmbeddedViewManager viewManager) {
    mInternalEmbeddedViewManager = viewManager;
    nativeSetInternalEmbeddedViewManager(mNativeRenderkitView, viewManager);
  }

  public void setScrollClient(ScrollClient scrollClient) {
    mScrollClient = scrollClient;
  }

  private native long nativeAttachNativeView();

  private native void nativeCleanUp(long nativeView);

  private native void nativeDestroyNativeView(long nativeView);

  private native void nativeDrawBitmap(long nativeView, Object bitmap);

  private native void nativeOnViewportChanged(long nativeView, int width, int height);

  private native void nativeOnScale(long nativeView, float scale, float pivotX, float pivotY);

  private native boolean nativeOnScaleBegin(long nativeView, float pivotX, float pivotY);

  private native void nativeOnScaleEnd(long nativeView);

  private native boolean nativeOnTouchEvent(long nativeView, PointerEvent event);

  private native void nativeSetEmbeddedViewManager(long nativeView, EmbeddedViewManager viewManager);

  private native void nativeSetInternalEmbeddedViewManager(long nativeView, EmbeddedViewManager internalEmbeddedViewManager);

  private native void nativePreparePalette(long nativeView, int defaultBackgroundColor, UITaskScheduler uiTaskScheduler);

  private native void nativeSurfaceChanged(long nativeView, int width, int height);

  private native void nativeSurfaceCreated(long nativeView, Surface surface, int stride);

  private native void nativeSurfaceDestroyed(long nativeView);
}
