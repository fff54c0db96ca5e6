/*
 * View binding for the calendar options dialog layout, holding its root plus the close button,
 * options list, tip and title views. Both inflate overloads end in bind, which looks up each
 * required ID under the root and builds the binding, or throws naming the first ID it could not
 * find. Every static entry first asks PatchProxy.proxy, and when that reports isSupported, its
 * result is returned in place of this path.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class CalendarOptionsDialogBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView close;

   @NonNull
   public final RecyclerView optionsRV;

   @NonNull
   public final TextView tip;

   @NonNull
   public final TextView title;

   public CalendarOptionsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
                                       @NonNull RecyclerView optionsRV, @NonNull TextView tip,
                                       @NonNull TextView title) {
     this.rootView = rootView;
     this.close = close;
     this.optionsRV = optionsRV;
     this.tip = tip;
     this.title = title;
   }

  @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

  @NonNull
   public static CalendarOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 330);
    if (proxyResult.isSupported) {
      return (CalendarOptionsDialogBinding) proxyResult.result;
    }
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
   }

  @NonNull
   public static CalendarOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in the Object
    // array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 331);
    if (proxyResult.isSupported) {
      return (CalendarOptionsDialogBinding) proxyResult.result;
    }
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs for its cast. Attaching is then done by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar_options_dialog, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
   }

  @NonNull
   public static CalendarOptionsDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 329);
    if (proxyResult.isSupported) {
      return (CalendarOptionsDialogBinding) proxyResult.result;
    }
     int id;
     // Each lookup stores its ID in id before searching, so a break out of this block leaves id
     // naming the missing view. Lookups run in order and stop at the first absence.
     missingId: {
       id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
         break missingId;
       }

       id = R.id.optionsRV;
      RecyclerView optionsRV = rootView.findViewById(id);
      if (optionsRV == null) {
         break missingId;
       }

       id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
         break missingId;
       }

       id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
         break missingId;
       }

      // The root is cast to ConstraintLayout, so a layout whose top view is another type fails
      // here with ClassCastException.
      return new CalendarOptionsDialogBinding((ConstraintLayout) rootView, close, optionsRV, tip,
          title); }
    // For example, if optionsRV is absent, the close check has passed and id still holds
    // R.id.optionsRV, so the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
