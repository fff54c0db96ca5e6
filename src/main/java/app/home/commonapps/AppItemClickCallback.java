/*
 * Click handler that ignores which row was clicked and passes the clicked view, together with an
 * app captured at construction, to a Kotlin callback.
 */
package app.home.commonapps;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.home.modelview.AddCommonAppItemView;
import com.zalvolia.android.ecp.model.OpenCoreAppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppItemClickCallback implements OnModelClickListener {
  public final Function2<View, OpenCoreAppInfo, Unit> callback;
  public final OpenCoreAppInfo appInfo;

  public AppItemClickCallback(Function2<View, OpenCoreAppInfo, Unit> callback, OpenCoreAppInfo appInfo) {
    this.callback = callback;
    this.appInfo = appInfo;
  }

  @Override
  public final void onClick(EpoxyModel model, Object obj, View view, int position) {
    // The model and obj arguments are cast while the proxy array is built, so anything other than
    // an AddCommonAppItemViewModel and an AddCommonAppItemView, or null, throws
    // ClassCastException. A null callback makes the click do nothing.
    if (!PatchProxy.proxy(
            new Object[]{callback, appInfo, (AddCommonAppItemViewModel) model, (AddCommonAppItemView) obj, view, new Integer(position)},
            null, null, true, 7792
    ).isSupported)
      if (callback != null)
        callback.invoke(view, appInfo);
  }
}
