/*
 * Holds its own copy of a MotionEvent, obtained at construction, and gives native code the pointer
 * id, time, action and coordinates. Native code releases the copy through recycle.
 */
package com.zenlafen.painter;

import android.view.MotionEvent;

public class PointerEvent {
  private MotionEvent mEvent;

  public PointerEvent(MotionEvent event) {
    mEvent = MotionEvent.obtain(event);
  }

  @CalledByNative
  private void recycle() {
    mEvent.recycle();
  }

  @CalledByNative
  public int getId() {
    // The id of the pointer that caused the action, for example the second finger on
    // ACTION_POINTER_DOWN.
    return mEvent.getPointerId(mEvent.getActionIndex());
  }

  public MotionEvent getRawEvent() {
    return mEvent;
  }

  @CalledByNative
  public long getTimeStamp() {
    return mEvent.getEventTime();
  }

  @CalledByNative
  public int getType() {
    // getAction, not getActionMasked, so pointer-down and pointer-up values also carry the pointer
    // index bits.
    return mEvent.getAction();
  }

  @CalledByNative
  public float getX() {
    // getX and getY report the pointer at index 0 only.
    return mEvent.getX();
  }

  @CalledByNative
  public float getY() {
    return mEvent.getY();
  }
}
