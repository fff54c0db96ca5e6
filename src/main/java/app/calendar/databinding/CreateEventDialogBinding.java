/*
 * Binds R.layout.layout_create_event_dialog and exposes its title and location inputs, start and
 * end time texts, calendar, reminder and attendee rows, a RecyclerView, a SwitchButton and the
 * action texts as final fields. Both inflate overloads feed into bind, which performs one
 * findViewById per required id in a fixed order. bind passes every result to the constructor in a
 * matching positional order, so the field each view lands in depends on that order alone. Every
 * static entry first defers to PatchProxy.proxy and returns its result when isSupported is set.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Instances keep only view references assigned once in the constructor, so a binding stays tied to
 * the one inflated root it was built from.
 */
public final class CreateEventDialogBinding implements ViewBinding {
  /**
   * This is the same object bind received, after its cast to ConstraintLayout. getRoot returns it
   * as the view to display or attach.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addAttendee;

  @NonNull
  public final ConstraintLayout addCalendarLayout;

  /**
   * Filled from R.id.add_cancel_btn; the id uses btn where the field says Button.
   */
  @NonNull
  public final AppCompatTextView addCancelButton;

  /**
   * Filled from R.id.add_crate_btn, with the spelling carried over from the id, so search the
   * layout for add_crate_btn.
   */
  @NonNull
  public final AppCompatTextView addCrateButton;

  @NonNull
  public final ConstraintLayout addLocationLayout;

  /**
   * Filled from R.id.add_notic_time_layout, so a search for the field's spelling of notice will
   * not find the id.
   */
  @NonNull
  public final ConstraintLayout addNoticeTimeLayout;

  @NonNull
  public final ConstraintLayout addPersonLayout;

  @NonNull
  public final AppCompatImageView attendeeEnable;

  /**
   * This is a RecyclerView, so it shows nothing until the caller gives it an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView attendeeImage;

  @NonNull
  public final TextView attendeeNum;

  @NonNull
  public final TextView attendeeTitle;

  @NonNull
  public final AppCompatImageView calendarColor;

  @NonNull
  public final AppCompatImageView calendarEnable;

  @NonNull
  public final TextView calendarMsg;

  /**
   * The id R.id.clear_text is also used by CreateCalendarDialogBinding. Lookups here are scoped to
   * this rootView, so the shared id does not cross layouts.
   */
  @NonNull
  public final ImageView clearText;

  /**
   * createTitle is an AppCompatEditText, while locationText is a plain EditText. Their declared
   * types must match the layout, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText createTitle;

  /**
   * The start and end month, time and week ids are camelCase, while their containing layouts use
   * snake_case ids such as end_time_layout. Check each id exactly when editing the layout.
   */
  @NonNull
  public final AppCompatTextView endMonth;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final ConstraintLayout endTimeLayout;

  @NonNull
  public final AppCompatTextView endWeek;

  @NonNull
  public final AppCompatImageView eventCalendarImg;

  @NonNull
  public final AppCompatImageView eventCreateTime;

  @NonNull
  public final AppCompatImageView eventLocationImg;

  @NonNull
  public final AppCompatImageView eventNoticeImg;

  @NonNull
  public final AppCompatImageView eventTeamImg;

  @NonNull
  public final AppCompatImageView locationClear;

  @NonNull
  public final EditText locationText;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final AppCompatImageView reminderEnable;

  @NonNull
  public final AppCompatTextView startMonth;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final ConstraintLayout startTimeLayout;

  @NonNull
  public final AppCompatTextView startWeek;

  @NonNull
  public final ConstraintLayout tellAttendeeLayout;

  /**
   * The type comes from the imported SwitchButton library. The layout must declare that class
   * under R.id.tellSwitch for the lookup's cast to succeed.
   */
  @NonNull
  public final SwitchButton tellSwitch;

  /**
   * Many adjacent parameters share a type, above all the long runs of AppCompatImageView and
   * AppCompatTextView. Swapping two of them in bind's call still compiles but binds views to the
   * wrong fields.
   */
  public CreateEventDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addAttendee, @NonNull ConstraintLayout addCalendarLayout,
      @NonNull AppCompatTextView addCancelButton, @NonNull AppCompatTextView addCrateButton,
      @NonNull ConstraintLayout addLocationLayout, @NonNull ConstraintLayout addNoticeTimeLayout,
      @NonNull ConstraintLayout addPersonLayout,
      @NonNull AppCompatImageView appCompatImageView13,
      @NonNull AppCompatImageView attendeeEnable, @NonNull RecyclerView attendeeImage,
      @NonNull TextView attendeeNum,
      @NonNull TextView attendeeTitle, @NonNull AppCompatImageView calendarColor,
      @NonNull AppCompatImageView calendarEnable, @NonNull TextView calendarMsg,
      @NonNull ImageView clearText, @NonNull AppCompatEditText createTitle,
      @NonNull AppCompatTextView endMonth, @NonNull AppCompatTextView endTime,
      @NonNull ConstraintLayout endTimeLayout, @NonNull AppCompatTextView endWeek,
      @NonNull AppCompatImageView eventCalendarImg, @NonNull AppCompatImageView eventCreateTime,
      @NonNull AppCompatImageView eventLocationImg, @NonNull AppCompatImageView eventNoticeImg,
      @NonNull AppCompatImageView eventTeamImg, @NonNull AppCompatImageView locationClear,
      @NonNull EditText locationText, @NonNull TextView reminder,
      @NonNull AppCompatImageView reminderEnable, @NonNull AppCompatTextView startMonth,
      @NonNull AppCompatTextView startTime, @NonNull ConstraintLayout startTimeLayout,
      @NonNull AppCompatTextView startWeek, @NonNull ConstraintLayout tellAttendeeLayout,
      @NonNull SwitchButton tellSwitch, @NonNull View view11, @NonNull View view12,
      @NonNull View view13, @NonNull View view14, @NonNull View view15) {
    // Each assignment copies a reference that bind has already checked for null, which is what
    // lets every field carry @NonNull.
    this.rootView = rootView;
    this.addAttendee = addAttendee;
    this.addCalendarLayout = addCalendarLayout;
    this.addCancelButton = addCancelButton;
    this.addCrateButton = addCrateButton;
    this.addLocationLayout = addLocationLayout;
    this.addNoticeTimeLayout = addNoticeTimeLayout;
    this.addPersonLayout = addPersonLayout;
    this.attendeeEnable = attendeeEnable;
    this.attendeeImage = attendeeImage;
    this.attendeeNum = attendeeNum;
    this.attendeeTitle = attendeeTitle;
    this.calendarColor = calendarColor;
    this.calendarEnable = calendarEnable;
    this.calendarMsg = calendarMsg;
    this.clearText = clearText;
    this.createTitle = createTitle;
    this.endMonth = endMonth;
    this.endTime = endTime;
    this.endTimeLayout = endTimeLayout;
    this.endWeek = endWeek;
    this.eventCalendarImg = eventCalendarImg;
    this.eventCreateTime = eventCreateTime;
    this.eventLocationImg = eventLocationImg;
    this.eventNoticeImg = eventNoticeImg;
    this.eventTeamImg = eventTeamImg;
    this.locationClear = locationClear;
    this.locationText = locationText;
    this.reminder = reminder;
    this.reminderEnable = reminderEnable;
    this.startMonth = startMonth;
    this.startTime = startTime;
    this.startTimeLayout = startTimeLayout;
    this.startWeek = startWeek;
    this.tellAttendeeLayout = tellAttendeeLayout;
    this.tellSwitch = tellSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result is cast and returned as is, so the null-parent inflate below does
    // not run.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1295);
    if (patchProxyResult.isSupported) {
      return (CreateEventDialogBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean goes into the proxy's argument array boxed as a Byte of 1 or 0.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1296);
    if (patchProxyResult.isSupported) {
      return (CreateEventDialogBinding) patchProxyResult.result;
    }
    // The layout is inflated detached so the new root reaches bind, and addView attaches it
    // afterward. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.layout_create_event_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateEventDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1297);
    if (patchProxyResult.isSupported) {
      return (CreateEventDialogBinding) patchProxyResult.result;
    }
    int id;
    // A break from any step skips the constructor and lands at the error path. id then holds the
    // first id whose lookup returned null, and later lookups never run.
    missingId: {
      id = R.id.add_attendee;
      // findViewById checks rootView itself and then its descendants, and returns the first match.
      // If an id repeats in the layout, only one of those views is bound.
      AppCompatImageView addAttendee = rootView.findViewById(R.id.add_attendee);
      if (addAttendee == null) {
        break missingId;
      }

      id = R.id.add_calendar_layout;
      ConstraintLayout addCalendarLayout = rootView.findViewById(R.id.add_calendar_layout);
      if (addCalendarLayout == null) {
        break missingId;
      }

      id = R.id.add_cancel_btn;
      AppCompatTextView addCancelButton = rootView.findViewById(R.id.add_cancel_btn);
      if (addCancelButton == null) {
        break missingId;
      }

      id = R.id.add_crate_btn;
      AppCompatTextView addCrateButton = rootView.findViewById(R.id.add_crate_btn);
      if (addCrateButton == null) {
        break missingId;
      }

      id = R.id.add_location_layout;
      ConstraintLayout addLocationLayout = rootView.findViewById(R.id.add_location_layout);
      if (addLocationLayout == null) {
        break missingId;
      }

      id = R.id.add_notic_time_layout;
      ConstraintLayout addNoticeTimeLayout = rootView.findViewById(R.id.add_notic_time_layout);
      if (addNoticeTimeLayout == null) {
        break missingId;
      }

      id = R.id.add_person_layout;
      ConstraintLayout addPersonLayout = rootView.findViewById(R.id.add_person_layout);
      if (addPersonLayout == null) {
        break missingId;
      }

      // appCompatImageView13 must be present for binding to succeed, although it is handed only to
      // the constructor. Deleting it from the layout makes every bind call throw.
      id = R.id.appCompatImageView13;
      AppCompatImageView appCompatImageView13 = rootView.findViewById(R.id.appCompatImageView13);
      if (appCompatImageView13 == null) {
        break missingId;
      }

      id = R.id.attendee_enable;
      AppCompatImageView attendeeEnable = rootView.findViewById(R.id.attendee_enable);
      if (attendeeEnable == null) {
        break missingId;
      }

      // Declared as RecyclerView, so the layout must hold a RecyclerView or subclass under
      // R.id.attendee_image.
      id = R.id.attendee_image;
      RecyclerView attendeeImage = rootView.findViewById(R.id.attendee_image);
      if (attendeeImage == null) {
        break missingId;
      }

      id = R.id.attendee_num;
      TextView attendeeNum = rootView.findViewById(R.id.attendee_num);
      if (attendeeNum == null) {
        break missingId;
      }

      id = R.id.attendee_title;
      TextView attendeeTitle = rootView.findViewById(R.id.attendee_title);
      if (attendeeTitle == null) {
        break missingId;
      }

      id = R.id.calendar_color;
      AppCompatImageView calendarColor = rootView.findViewById(R.id.calendar_color);
      if (calendarColor == null) {
        break missingId;
      }

      id = R.id.calendar_enable;
      AppCompatImageView calendarEnable = rootView.findViewById(R.id.calendar_enable);
      if (calendarEnable == null) {
        break missingId;
      }

      id = R.id.calendar_msg;
      TextView calendarMsg = rootView.findViewById(R.id.calendar_msg);
      if (calendarMsg == null) {
        break missingId;
      }

      // Scoped lookup: clear_text is resolved only inside this dialog's tree, whatever other
      // layouts reuse the id.
      id = R.id.clear_text;
      ImageView clearText = rootView.findViewById(R.id.clear_text);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.create_title;
      AppCompatEditText createTitle = rootView.findViewById(R.id.create_title);
      if (createTitle == null) {
        break missingId;
      }

      id = R.id.endMonth;
      AppCompatTextView endMonth = rootView.findViewById(R.id.endMonth);
      if (endMonth == null) {
        break missingId;
      }

      id = R.id.endTime;
      AppCompatTextView endTime = rootView.findViewById(R.id.endTime);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      ConstraintLayout endTimeLayout = rootView.findViewById(R.id.end_time_layout);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.endWeek;
      AppCompatTextView endWeek = rootView.findViewById(R.id.endWeek);
      if (endWeek == null) {
        break missingId;
      }

      id = R.id.event_calendar_img;
      AppCompatImageView eventCalendarImg = rootView.findViewById(R.id.event_calendar_img);
      if (eventCalendarImg == null) {
        break missingId;
      }

      id = R.id.event_create_time;
      AppCompatImageView eventCreateTime = rootView.findViewById(R.id.event_create_time);
      if (eventCreateTime == null) {
        break missingId;
      }

      id = R.id.event_location_img;
      AppCompatImageView eventLocationImg = rootView.findViewById(R.id.event_location_img);
      if (eventLocationImg == null) {
        break missingId;
      }

      id = R.id.event_notice_img;
      AppCompatImageView eventNoticeImg = rootView.findViewById(R.id.event_notice_img);
      if (eventNoticeImg == null) {
        break missingId;
      }

      id = R.id.event_team_img;
      AppCompatImageView eventTeamImg = rootView.findViewById(R.id.event_team_img);
      if (eventTeamImg == null) {
        break missingId;
      }

      id = R.id.location_clear;
      AppCompatImageView locationClear = rootView.findViewById(R.id.location_clear);
      if (locationClear == null) {
        break missingId;
      }

      id = R.id.location_text;
      EditText locationText = rootView.findViewById(R.id.location_text);
      if (locationText == null) {
        break missingId;
      }

      // The id is reminder, so the layout needs a TextView, or a subclass, under that exact id.
      id = R.id.reminder;
      TextView reminder = rootView.findViewById(R.id.reminder);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.reminder_enable;
      AppCompatImageView reminderEnable = rootView.findViewById(R.id.reminder_enable);
      if (reminderEnable == null) {
        break missingId;
      }

      id = R.id.startMonth;
      AppCompatTextView startMonth = rootView.findViewById(R.id.startMonth);
      if (startMonth == null) {
        break missingId;
      }

      id = R.id.startTime;
      AppCompatTextView startTime = rootView.findViewById(R.id.startTime);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      ConstraintLayout startTimeLayout = rootView.findViewById(R.id.start_time_layout);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.startWeek;
      AppCompatTextView startWeek = rootView.findViewById(R.id.startWeek);
      if (startWeek == null) {
        break missingId;
      }

      // tell_attendee_layout is found before tellSwitch. If both were absent, the message would
      // name tell_attendee_layout, because the first failure ends the search.
      id = R.id.tell_attendee_layout;
      ConstraintLayout tellAttendeeLayout = rootView.findViewById(R.id.tell_attendee_layout);
      if (tellAttendeeLayout == null) {
        break missingId;
      }

      id = R.id.tellSwitch;
      SwitchButton tellSwitch = rootView.findViewById(R.id.tellSwitch);
      if (tellSwitch == null) {
        break missingId;
      }

      // view11 through view15 are looked up as plain View, so any view type satisfies them, but
      // each must exist or bind throws.
      id = R.id.view11;
      View view11 = rootView.findViewById(R.id.view11);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = rootView.findViewById(R.id.view12);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = rootView.findViewById(R.id.view13);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = rootView.findViewById(R.id.view14);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = rootView.findViewById(R.id.view15);
      if (view15 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after every lookup succeeds. A root of another
      // type therefore fails with ClassCastException, not with the missing-view message.
      return new CreateEventDialogBinding((ConstraintLayout) rootView, addAttendee,
          addCalendarLayout, addCancelButton, addCrateButton, addLocationLayout, addNoticeTimeLayout,
          addPersonLayout, appCompatImageView13, attendeeEnable, attendeeImage, attendeeNum,
          attendeeTitle,
          calendarColor, calendarEnable, calendarMsg, clearText, createTitle, endMonth, endTime,
          endTimeLayout, endWeek, eventCalendarImg, eventCreateTime, eventLocationImg,
          eventNoticeImg, eventTeamImg, locationClear, locationText, reminder, reminderEnable,
          startMonth, startTime, startTimeLayout, startWeek, tellAttendeeLayout, tellSwitch, view11,
          view12, view13, view14, view15);
    }
    // For example, if only view15 is absent, every earlier step passes, id holds R.id.view15, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
