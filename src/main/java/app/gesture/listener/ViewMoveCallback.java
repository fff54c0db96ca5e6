/*
 * Callback that receives a View with its x and y deltas as floats.
 */
package app.gesture.listener;

import android.view.View;

public interface ViewMoveCallback {
  void onViewMoved(View view, float dx, float dy);
}
