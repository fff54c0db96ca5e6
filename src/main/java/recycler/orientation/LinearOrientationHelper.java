/*
 * Reads the orientation and reverse-layout flag from a RecyclerView's layout manager, which must
 * be a LinearLayoutManager. Both getters first call checkLayoutManager, which throws
 * IllegalStateException for any other layout manager, including null, before the cast.
 */
package recycler.orientation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

public class LinearOrientationHelper implements OrientationProvider {

  public boolean isReverseLayout(RecyclerView recyclerView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{recyclerView}, this, null, false, 15749);

    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }

    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    checkLayoutManager(layoutManager);
    // True when items are laid out from the end, for example bottom-up in a vertical list.
    return ((LinearLayoutManager) layoutManager).getReverseLayout();
  }

  public int getOrientation(RecyclerView recyclerView) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{recyclerView}, this, null, false, 15750);

    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }

    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    checkLayoutManager(layoutManager);
    // Returns RecyclerView.VERTICAL or RecyclerView.HORIZONTAL, as the layout manager reports it.
    return ((LinearLayoutManager) layoutManager).getOrientation();
  }

  /**
   * 目前只支持LinearLayoutManager的吸顶展示
   */
  public final void checkLayoutManager(RecyclerView.LayoutManager layoutManager) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutManager}, this, null, false, 15751);

    if (proxyResult.isSupported) {
      return;
    }

    if (!(layoutManager instanceof LinearLayoutManager)) {
      throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
    }
  }

}
