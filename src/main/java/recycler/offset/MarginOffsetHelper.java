/*
 * Fills an offsets Rect with a child view's margins. getItemOffsets copies the left, top, right
 * and bottom margins when the child has MarginLayoutParams, and zeroes the Rect otherwise. When a
 * PatchProxy call is supported, the method returns without writing to outRect.
 */
package recycler.offset;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

public class MarginOffsetHelper {

  /**
   * 计算Margin偏移量
   */
  public void getItemOffsets(Rect outRect, View childView) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{outRect, childView}, this, null, false, 15745);

    if (proxyResult.isSupported) {
        return;
    }

    ViewGroup.LayoutParams params = childView.getLayoutParams();
    if (params instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
      setMarginRect(outRect, marginParams);
    } else {
      outRect.set(0, 0, 0, 0);
    }
  }

  /**
   * 设置Margin Rect
   */
  private void setMarginRect(Rect outRect, ViewGroup.MarginLayoutParams marginParams) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{outRect, marginParams}, this, null, false, 15746);

    if (proxyResult.isSupported) {
        return;
    }

    outRect.set(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
  }

}
