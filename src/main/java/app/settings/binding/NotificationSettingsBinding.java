/*
 * View binding for the notification settings screen, exposing the root, the two notification list
 * items, the detail title and content texts, the gone-detail title and a constraint Group. inflate
 * loads the layout detached and passes it to bind, which checks all ten IDs in order and throws
 * naming the first missing one. Each static entry consults PatchProxy.proxy first and returns its
 * result when it reports isSupported.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.list.ListInfoItemLayout;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

public final class NotificationSettingsBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView goneNotificationDetailTitle;

   @NonNull
   public final ListInfoItemLayout itemNewNotification;

   @NonNull
   public final ListInfoItemLayout itemShowNotificationDetail;

   @NonNull
   public final TextView showNotificationDetailContent;

   @NonNull
   public final TextView showNotificationDetailTitle;

   /**
    * A ConstraintLayout Group applies its visibility to all the views it references at once.
    */
   @NonNull
   public final Group showNotificationGroup;

   /**
    * Receives the root plus all ten views bind looked up; the root and six of those views are kept
    * in fields.
    */
   public NotificationSettingsBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull View detailViewBG,
                                      @NonNull TextView goneNotificationDetailTitle,
                                      @NonNull ListInfoItemLayout itemNewNotification,
                                      @NonNull ListInfoItemLayout itemShowNotificationDetail,
                                      @NonNull ImageView logo,
                                      @NonNull ConstraintLayout notificationDetailLayout,
                                      @NonNull TextView showNotificationDetailContent,
                                      @NonNull TextView showNotificationDetailTitle,
                                      @NonNull Group showNotificationGroup,
                                      @NonNull EcpCommonTitleBar titleBar) {
     this.rootView = rootView;
     this.goneNotificationDetailTitle = goneNotificationDetailTitle;
     this.itemNewNotification = itemNewNotification;
     this.itemShowNotificationDetail = itemShowNotificationDetail;
     this.showNotificationDetailContent = showNotificationDetailContent;
     this.showNotificationDetailTitle = showNotificationDetailTitle;
     this.showNotificationGroup = showNotificationGroup;
   }

  @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

  @NonNull
   public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 328);
    if (proxyResult.isSupported) {
      return (NotificationSettingsBinding) proxyResult.result;
    }
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
   }

  @NonNull
   public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 for true and 0 for false, for the proxy's argument
    // array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 326);
    if (proxyResult.isSupported) {
      return (NotificationSettingsBinding) proxyResult.result;
    }
    // attachToRoot is false, so inflate returns the layout root itself, which bind casts to
    // ConstraintLayout. Attaching by hand afterwards keeps that, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.app_settings_activity_notification_settings, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
   }

  @NonNull
   public static NotificationSettingsBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 327);
    if (proxyResult.isSupported) {
      return (NotificationSettingsBinding) proxyResult.result;
    }
     int id;
     // id is set before each lookup, so breaking out leaves it on the missing view. The first
     // absent view ends the search, and it still throws even for a view the binding does not keep
     // in a field, such as logo or titleBar.
     missingId: {
       id = R.id.detailViewBG;
      View detailViewBG = rootView.findViewById(id);
      if (detailViewBG == null) {
         break missingId;
       }

       id = R.id.goneNotificationDetailTitle;
      TextView goneNotificationDetailTitle = rootView.findViewById(id);
      if (goneNotificationDetailTitle == null) {
         break missingId;
       }

       id = R.id.itemNewNotification;
      ListInfoItemLayout itemNewNotification = rootView.findViewById(id);
      if (itemNewNotification == null) {
         break missingId;
       }

       id = R.id.itemShowNotificationDetail;
      ListInfoItemLayout itemShowNotificationDetail = rootView.findViewById(id);
      if (itemShowNotificationDetail == null) {
         break missingId;
       }

       id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
         break missingId;
       }

       id = R.id.notificationDetailLayout;
      ConstraintLayout notificationDetailLayout = rootView.findViewById(id);
      if (notificationDetailLayout == null) {
         break missingId;
       }

       id = R.id.showNotificationDetailContent;
      TextView showNotificationDetailContent = rootView.findViewById(id);
      if (showNotificationDetailContent == null) {
         break missingId;
       }

       id = R.id.showNotificationDetailTitle;
      TextView showNotificationDetailTitle = rootView.findViewById(id);
      if (showNotificationDetailTitle == null) {
         break missingId;
       }

       id = R.id.showNotificationGroup;
      Group showNotificationGroup = rootView.findViewById(id);
      if (showNotificationGroup == null) {
         break missingId;
       }

       id = R.id.titleBar;
      EcpCommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
         break missingId;
       }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NotificationSettingsBinding((ConstraintLayout) rootView, detailViewBG,
          goneNotificationDetailTitle, itemNewNotification, itemShowNotificationDetail, logo,
          notificationDetailLayout, showNotificationDetailContent, showNotificationDetailTitle,
          showNotificationGroup, titleBar); }
    // For example, if titleBar is the only missing view, all nine earlier checks pass, id ends as
    // R.id.titleBar, and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
