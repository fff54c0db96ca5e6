/*
 * Binds a media item layout whose RelativeLayout root holds two image views. inflate builds
 * R.layout.item_media_view and passes the root to bind, which requires both IDs and throws
 * NullPointerException naming the first missing one. The static methods return PatchProxy.proxy's
 * result instead whenever it reports isSupported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class ItemMediaViewBinding implements ViewBinding {
  /**
   * Root of the item; bind casts the given view to RelativeLayout once both children are found, so
   * any other root class throws ClassCastException.
   */
  public final RelativeLayout rootView;

  /**
   * The two image views under R.id.iv_all_media and R.id.iv_media_video; both are live views in
   * the item's hierarchy.
   */
  public final ImageView ivAllMedia;

  public final ImageView ivMediaVideo;

  public ItemMediaViewBinding(RelativeLayout rootView, ImageView ivAllMedia,
      ImageView ivMediaVideo) {
    this.rootView = rootView;
    this.ivAllMedia = ivAllMedia;
    this.ivMediaVideo = ivMediaVideo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the caller attaches the returned root.
   */
  public static ItemMediaViewBinding inflate(LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9745);
    if (proxyResult.isSupported) {
      return (ItemMediaViewBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  public static ItemMediaViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 9744);
    if (proxyResult.isSupported) {
      return (ItemMediaViewBinding) proxyResult.result;
    }
    // false keeps the return value the item root, and parent only supplies layout parameters; with
    // attachToParent true, parent must be non-null or addView throws.
    View view = inflater.inflate(R.layout.item_media_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemMediaViewBinding bind(View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9746);
    if (proxyResult.isSupported) {
      return (ItemMediaViewBinding) proxyResult.result;
    }
    // iv_all_media is checked first, so when both views are missing the error names iv_all_media.
    int id = R.id.iv_all_media;
    ImageView ivAllMedia = (ImageView) rootView.findViewById(R.id.iv_all_media);
    if (ivAllMedia != null) {
      id = R.id.iv_media_video;
      ImageView ivMediaVideo = (ImageView) rootView.findViewById(R.id.iv_media_video);
      if (ivMediaVideo != null) {
        return new ItemMediaViewBinding((RelativeLayout) rootView, ivAllMedia, ivMediaVideo);
      }
    }
    // id holds the ID of the lookup that failed; getResourceName turns it into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
