/*
 * Turns touch events into tap, scroll and fling callbacks that are forwarded to native code.
 * handleTouchEvent stores the native pointer for the current call and feeds the raw event to a
 * GestureDetector that has long-press turned off. The overridden listener methods then pass that
 * pointer on to the native functions. An ACTION_DOWN re-arms mFirstScroll, so the first scroll of
 * each gesture never reaches native code.
 */
package com.zenlafen.painter;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureRecognizer extends GestureDetector.SimpleOnGestureListener {
  private GestureDetector mDetector;
  private boolean mFirstScroll;
  private long mPtr;

  public GestureRecognizer() {
    mDetector = new GestureDetector(null, this);
    mDetector.setIsLongpressEnabled(false);
  }

  @CalledByNative
  public static GestureRecognizer create() {
    return new GestureRecognizer();
  }

  @CalledByNative
  public boolean handleTouchEvent(PointerEvent event, long ptr) {
    // The detector fires its callbacks inside onTouchEvent below, so they always see the pointer
    // passed in with this same event.
    mPtr = ptr;
    if (event.getRawEvent().getAction() == MotionEvent.ACTION_DOWN) {
      mFirstScroll = true;
    }
    return mDetector.onTouchEvent(event.getRawEvent());
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
    return nativeOnFling(mPtr, vx, vy);
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
    if (mFirstScroll) {
      // Skip the first scroll event of each gesture.
      mFirstScroll = false;
      // Returning false reports the dropped scroll as not consumed.
      return false;
    } else {
      return nativeOnScroll(mPtr, dx, dy);
    }
  }

  @Override
  public boolean onSingleTapUp(MotionEvent event) {
    return nativeOnClick(mPtr);
  }

  private native boolean nativeOnClick(long ptr);
  private native boolean nativeOnFling(long ptr, float vx, float vy);
  private native boolean nativeOnScroll(long ptr, float dx, float dy);
}
