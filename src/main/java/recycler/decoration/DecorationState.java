/*
 * Holds the shared helpers for a RecyclerView decoration: the given orientation provider, a new
 * MarginOffsetHelper and one reusable Rect, all created once in the constructor.
 */
package recycler.decoration;

import android.graphics.Rect;

import recycler.offset.MarginOffsetHelper;
import recycler.orientation.OrientationProvider;

public class DecorationState {

  /**
   * 方向计算
   */
  public final OrientationProvider orientationProvider;

  /**
   * 计算Margin偏移量
   */
  public final MarginOffsetHelper offsetHelper;

  public final Rect tempRect;

  public DecorationState(OrientationProvider orientationProvider) {

    MarginOffsetHelper offsetHelper = new MarginOffsetHelper();
    tempRect = new Rect();

    this.orientationProvider = orientationProvider;
    this.offsetHelper = offsetHelper;
  }

}
