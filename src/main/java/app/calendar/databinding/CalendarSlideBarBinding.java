/*
 * Binds the calendar side bar layout, whose ScrollView root contains day and month entries with
 * plain and selected diagram images, calendar list sections, and add and subscribe controls.
 * inflate builds the layout and calls bind. bind requires nineteen descendants, checked in a fixed
 * order, and throws on the first one missing, though only twelve are kept as fields. Each static
 * method first defers to PatchProxy.proxy and returns its result when isSupported is true.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class CalendarSlideBarBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout dayBg;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final ConstraintLayout monthBg;

  @NonNull
  public final AppCompatImageView monthDiagramImage;

  @NonNull
  public final AppCompatImageView monthDiagramImageSelected;

  @NonNull
  public final AppCompatTextView monthText;

  @NonNull
  public final LinearLayout myCalenderLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout schoolLayout;

  @NonNull
  public final AppCompatImageView singleDayDiagramImage;

  @NonNull
  public final AppCompatImageView singleDayDiagramImageSelected;

  @NonNull
  public final ConstraintLayout subscribeCalendarLayout;

  /**
   * Seven arguments are accepted without a field: the add button and image, the three calendar
   * section texts, and the two plain views. bind still requires them, so deleting any of them from
   * the layout makes binding throw.
   */
  public CalendarSlideBarBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView addCalendarButton, @NonNull AppCompatImageView addCalendarImg,
      @NonNull ConstraintLayout dayBg, @NonNull AppCompatTextView dayText,
      @NonNull ConstraintLayout monthBg, @NonNull AppCompatImageView monthDiagramImage,
      @NonNull AppCompatImageView monthDiagramImageSelected,
      @NonNull AppCompatTextView monthText, @NonNull LinearLayout myCalenderLayout,
      @NonNull AppCompatTextView myCalenderText, @NonNull AppCompatTextView otherCalenderText,
      @NonNull LinearLayout otherLayout, @NonNull AppCompatTextView schoolCalenderText,
      @NonNull LinearLayout schoolLayout, @NonNull AppCompatImageView singleDayDiagramImage,
      @NonNull AppCompatImageView singleDayDiagramImageSelected,
      @NonNull ConstraintLayout subscribeCalendarLayout, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.dayBg = dayBg;
    this.dayText = dayText;
    this.monthBg = monthBg;
    this.monthDiagramImage = monthDiagramImage;
    this.monthDiagramImageSelected = monthDiagramImageSelected;
    this.monthText = monthText;
    this.myCalenderLayout = myCalenderLayout;
    this.otherLayout = otherLayout;
    this.schoolLayout = schoolLayout;
    this.singleDayDiagramImage = singleDayDiagramImage;
    this.singleDayDiagramImageSelected = singleDayDiagramImageSelected;
    this.subscribeCalendarLayout = subscribeCalendarLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSlideBarBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1285);
    if (proxyResult.isSupported) {
        return (CalendarSlideBarBinding)  proxyResult.result;
    }
    // Delegates with no parent and no attach, returning a detached ScrollView root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSlideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is boxed as a Byte, 1 for true and 0 for false, alongside the other
    // arguments.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1284);
    if (proxyResult.isSupported) {
        return (CalendarSlideBarBinding)  proxyResult.result;
    }
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent. Attaching happens below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_calendar_slide_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap a root that was inflated elsewhere, as long as it is a ScrollView containing all
   * nineteen ids.
   */
  @NonNull
  public static CalendarSlideBarBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1283);
    if (proxyResult.isSupported) {
        return (CalendarSlideBarBinding)  proxyResult.result;
    }
    int id;
    // Nineteen lookups run in order, each storing its id first. A break carries the last id tried
    // to the throw, so a layout lacking only view2 reports view2 after the other eighteen were
    // found.
    missingId: {
      id = R.id.add_calendar_btn;
      AppCompatTextView addCalendarButton = rootView.findViewById(id);
      if (addCalendarButton == null) {
        break missingId;
      }

      id = R.id.add_calendar_img;
      AppCompatImageView addCalendarImg = rootView.findViewById(id);
      if (addCalendarImg == null) {
        break missingId;
      }

      id = R.id.day_bg;
      ConstraintLayout dayBg = rootView.findViewById(id);
      if (dayBg == null) {
        break missingId;
      }

      id = R.id.day_text;
      AppCompatTextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.month_bg;
      ConstraintLayout monthBg = rootView.findViewById(id);
      if (monthBg == null) {
        break missingId;
      }

      id = R.id.month_diagram_image;
      AppCompatImageView monthDiagramImage = rootView.findViewById(id);
      if (monthDiagramImage == null) {
        break missingId;
      }

      id = R.id.month_diagram_image_selected;
      AppCompatImageView monthDiagramImageSelected = rootView.findViewById(id);
      if (monthDiagramImageSelected == null) {
        break missingId;
      }

      id = R.id.month_text;
      AppCompatTextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.myCalenderLayout;
      LinearLayout myCalenderLayout = rootView.findViewById(id);
      if (myCalenderLayout == null) {
        break missingId;
      }

      id = R.id.myCalenderText;
      AppCompatTextView myCalenderText = rootView.findViewById(id);
      if (myCalenderText == null) {
        break missingId;
      }

      id = R.id.otherCalenderText;
      AppCompatTextView otherCalenderText = rootView.findViewById(id);
      if (otherCalenderText == null) {
        break missingId;
      }

      // This view is looked up under otherLayout2, not otherLayout, and stored in the otherLayout
      // field.
      id = R.id.otherLayout2;
      LinearLayout otherLayout = rootView.findViewById(id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.schoolCalenderText;
      AppCompatTextView schoolCalenderText = rootView.findViewById(id);
      if (schoolCalenderText == null) {
        break missingId;
      }

      id = R.id.schoolLayout;
      LinearLayout schoolLayout = rootView.findViewById(id);
      if (schoolLayout == null) {
        break missingId;
      }

      id = R.id.single_day_diagram_image;
      AppCompatImageView singleDayDiagramImage = rootView.findViewById(id);
      if (singleDayDiagramImage == null) {
        break missingId;
      }

      id = R.id.single_day_diagram_image_selected;
      AppCompatImageView singleDayDiagramImageSelected = rootView.findViewById(id);
      if (singleDayDiagramImageSelected == null) {
        break missingId;
      }

      id = R.id.subscribe_calendar_layout;
      ConstraintLayout subscribeCalendarLayout = rootView.findViewById(id);
      if (subscribeCalendarLayout == null) {
        break missingId;
      }

      // findViewById returns a plain View here, so any widget type placed under the ids view and
      // view2 satisfies the check.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; otherwise ClassCastException is thrown
      // after all lookups pass.
      return new CalendarSlideBarBinding((ScrollView) rootView, addCalendarButton, addCalendarImg,
          dayBg, dayText, monthBg, monthDiagramImage, monthDiagramImageSelected, monthText,
          myCalenderLayout, myCalenderText, otherCalenderText, otherLayout, schoolCalenderText,
          schoolLayout, singleDayDiagramImage, singleDayDiagramImageSelected,
          subscribeCalendarLayout, view, view2);
    }
    // The resource name of the first missing id is appended to the message, which is raised as a
    // NullPointerException instead of a typed binding error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
