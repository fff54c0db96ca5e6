/*
 * Wraps one inflated layout resource as typed view references, so callers reach its child views
 * through final fields instead of repeated id lookups. Either inflate overload creates the view
 * tree from R.layout.activity_day_event_detail and hands it to bind. bind looks up each required
 * child by id, stops at the first missing one with an exception, and only when all are found
 * builds the binding through the constructor. Every static entry point first asks PatchProxy.proxy
 * for a result and returns that instead when isSupported is set. A built binding holds only final
 * view references and reads nothing back from the views.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

/**
 * Only bind checks that every view exists; the public constructor does no checks, so a binding
 * built by calling it directly carries whatever references it was given.
 */
public final class DayEventDetailBinding implements ViewBinding {
  /**
   * Set to the same object bind received, cast to ConstraintLayout; getRoot returns exactly this
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backToCalendar;

  @NonNull
  public final ConstraintLayout button1;

  @NonNull
  public final ImageView button1Img;

  @NonNull
  public final TextView button1Text;

  @NonNull
  public final ConstraintLayout button2;

  @NonNull
  public final ImageView button2Img;

  @NonNull
  public final TextView button2Text;

  @NonNull
  public final ConstraintLayout button3;

  @NonNull
  public final ImageView button3Img;

  @NonNull
  public final TextView button3Text;

  @NonNull
  public final ConstraintLayout button4;

  @NonNull
  public final ImageView button4Img;

  @NonNull
  public final TextView button4Text;

  @NonNull
  public final TextView calendarMsg;

  @NonNull
  public final ScrollView detailContent;

  @NonNull
  public final ConstraintLayout detailHeader;

  @NonNull
  public final View dividerLayout;

  @NonNull
  public final TextView emptyCalendarMsg;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView eventCreator;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventSummary;

  @NonNull
  public final TextView eventTeamNumber;

  @NonNull
  public final TextView eventTimeSummary;

  @NonNull
  public final TextView eventUserTag;

  @NonNull
  public final ImageView headerInternal;

  @NonNull
  public final TextView noticeMsg;

  @NonNull
  public final TextView organizationMsg;

  /**
   * Only the RecyclerView reference is held; nothing here sets an adapter or layout manager, so
   * the caller must supply both before any item is shown.
   */
  @NonNull
  public final RecyclerView teamImage;

  @NonNull
  public final ConstraintLayout teamListLayout;

  /**
   * Arguments follow the order of bind's lookups, and only those with a matching field are
   * assigned below, so a new field needs both an assignment here and its argument in bind's
   * constructor call.
   */
  public DayEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backToCalendar, @NonNull ConstraintLayout button1,
      @NonNull ImageView button1Img, @NonNull TextView button1Text,
      @NonNull ConstraintLayout button2, @NonNull ImageView button2Img,
      @NonNull TextView button2Text, @NonNull ConstraintLayout button3,
      @NonNull ImageView button3Img, @NonNull TextView button3Text,
      @NonNull ConstraintLayout button4, @NonNull ImageView button4Img,
      @NonNull TextView button4Text, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout calendarLayout, @NonNull TextView calendarMsg,
      @NonNull ScrollView detailContent, @NonNull ConstraintLayout detailHeader,
      @NonNull View dividerLayout, @NonNull TextView emptyCalendarMsg,
      @NonNull LinearLayout emptyLayout, @NonNull TextView eventCreator,
      @NonNull TextView eventLocation, @NonNull TextView eventSummary,
      @NonNull ImageView eventTeamDetail, @NonNull TextView eventTeamNumber,
      @NonNull TextView eventTimeSummary, @NonNull TextView eventUserTag,
      @NonNull ImageView headerInternal, @NonNull ImageView locationImg,
      @NonNull ConstraintLayout locationLayout, @NonNull LinearLayout noticeLayout,
      @NonNull TextView noticeMsg, @NonNull LinearLayout organizationLayout,
      @NonNull TextView organizationMsg, @NonNull ImageView teamIcon,
      @NonNull RecyclerView teamImage, @NonNull ConstraintLayout teamLayout,
      @NonNull ConstraintLayout teamListLayout, @NonNull LinearLayout userLayout) {
    // Plain assignments with no null checks; the non-null annotations hold only because bind
    // tested each view before calling.
    this.rootView = rootView;
    this.backToCalendar = backToCalendar;
    this.button1 = button1;
    this.button1Img = button1Img;
    this.button1Text = button1Text;
    this.button2 = button2;
    this.button2Img = button2Img;
    this.button2Text = button2Text;
    this.button3 = button3;
    this.button3Img = button3Img;
    this.button3Text = button3Text;
    this.button4 = button4;
    this.button4Img = button4Img;
    this.button4Text = button4Text;
    this.calendarMsg = calendarMsg;
    this.detailContent = detailContent;
    this.detailHeader = detailHeader;
    this.dividerLayout = dividerLayout;
    this.emptyCalendarMsg = emptyCalendarMsg;
    this.emptyLayout = emptyLayout;
    this.eventCreator = eventCreator;
    this.eventLocation = eventLocation;
    this.eventSummary = eventSummary;
    this.eventTeamNumber = eventTeamNumber;
    this.eventTimeSummary = eventTimeSummary;
    this.eventUserTag = eventUserTag;
    this.headerInternal = headerInternal;
    this.noticeMsg = noticeMsg;
    this.organizationMsg = organizationMsg;
    this.teamImage = teamImage;
    this.teamListLayout = teamListLayout;
  }

  /**
   * Returns the outermost view of the inflated layout; after the three-argument inflate with
   * attachToParent true, it is already a child of that parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root element get no container
   * to build LayoutParams from until the view is added somewhere.
   */
  @NonNull
  public static DayEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The arguments go to PatchProxy.proxy boxed in an Object array; when the result reports
    // isSupported, its result is cast and returned and nothing below runs.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1209);
    if(proxy.isSupported) {
        return (DayEventDetailBinding)proxy.result;
    }
    // Passing a null parent with attachToParent false keeps the attach branch from running, so
    // addView is never reached on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters and, only when asked, as the container; attachToParent
   * true with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static DayEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels as a Byte, 1 for true and 0 for false, because the argument array holds
    // objects.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1208);
    if(proxy.isSupported) {
        return (DayEventDetailBinding)proxy.result;
    }
    // With false, inflate returns the layout's own root rather than parent, which is the view bind
    // must start from; parent still supplies LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.activity_day_event_detail, parent, false);
    if (attachToParent) {
      // Adding after inflation gives the same tree as inflating attached, while root still points
      // at the inflated view.
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, after the view may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, which is cast to ConstraintLayout before
   * construction, and must contain every id looked up below.
   */
  @NonNull
  public static DayEventDetailBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1210);
    if(proxy.isSupported) {
        return (DayEventDetailBinding)proxy.result;
    }
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // On success the return inside the block runs and the code after the block is skipped; a break
    // jumps past that return with id still holding the failed lookup.
    missingId: {
      id = R.id.back_to_calendar;
      // findViewById searches rootView and its descendants; the order of these lookups decides
      // which name is reported, e.g. if both back_to_calendar and team_image are absent, only
      // back_to_calendar appears in the message.
      ImageView backToCalendar = rootView.findViewById(id);
      if (backToCalendar == null) {
        break missingId;
      }

      id = R.id.button1;
      ConstraintLayout button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button1_img;
      ImageView button1Img = rootView.findViewById(id);
      if (button1Img == null) {
        break missingId;
      }

      id = R.id.button1_text;
      TextView button1Text = rootView.findViewById(id);
      if (button1Text == null) {
        break missingId;
      }

      id = R.id.button2;
      ConstraintLayout button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button2_img;
      ImageView button2Img = rootView.findViewById(id);
      if (button2Img == null) {
        break missingId;
      }

      id = R.id.button2_text;
      TextView button2Text = rootView.findViewById(id);
      if (button2Text == null) {
        break missingId;
      }

      id = R.id.button3;
      ConstraintLayout button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button3_img;
      ImageView button3Img = rootView.findViewById(id);
      if (button3Img == null) {
        break missingId;
      }

      id = R.id.button3_text;
      TextView button3Text = rootView.findViewById(id);
      if (button3Text == null) {
        break missingId;
      }

      id = R.id.button4;
      ConstraintLayout button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button4_img;
      ImageView button4Img = rootView.findViewById(id);
      if (button4Img == null) {
        break missingId;
      }

      id = R.id.button4_text;
      TextView button4Text = rootView.findViewById(id);
      if (button4Text == null) {
        break missingId;
      }

      id = R.id.button_layout;
      // This lookup and every later one ends the block on null just the same, whether or not the
      // binding keeps a field for the view.
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      LinearLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_msg;
      TextView calendarMsg = rootView.findViewById(id);
      if (calendarMsg == null) {
        break missingId;
      }

      id = R.id.detail_content;
      ScrollView detailContent = rootView.findViewById(id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.detail_header;
      ConstraintLayout detailHeader = rootView.findViewById(id);
      if (detailHeader == null) {
        break missingId;
      }

      id = R.id.divider_layout;
      // Assigned as a plain View, so an element of any widget class with this id passes; the other
      // lookups are checked against a specific class, and a wrong class there gives
      // ClassCastException rather than the missing-id message.
      View dividerLayout = rootView.findViewById(id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.empty_calendar_msg;
      TextView emptyCalendarMsg = rootView.findViewById(id);
      if (emptyCalendarMsg == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.event_creator;
      TextView eventCreator = rootView.findViewById(id);
      if (eventCreator == null) {
        break missingId;
      }

      id = R.id.event_location;
      TextView eventLocation = rootView.findViewById(id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.event_summary;
      TextView eventSummary = rootView.findViewById(id);
      if (eventSummary == null) {
        break missingId;
      }

      id = R.id.event_team_detail;
      ImageView eventTeamDetail = rootView.findViewById(id);
      if (eventTeamDetail == null) {
        break missingId;
      }

      id = R.id.event_team_number;
      TextView eventTeamNumber = rootView.findViewById(id);
      if (eventTeamNumber == null) {
        break missingId;
      }

      id = R.id.event_time_summary;
      TextView eventTimeSummary = rootView.findViewById(id);
      if (eventTimeSummary == null) {
        break missingId;
      }

      id = R.id.event_user_tag;
      TextView eventUserTag = rootView.findViewById(id);
      if (eventUserTag == null) {
        break missingId;
      }

      id = R.id.header_internal;
      ImageView headerInternal = rootView.findViewById(id);
      if (headerInternal == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = rootView.findViewById(id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.location_layout;
      ConstraintLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_msg;
      TextView noticeMsg = rootView.findViewById(id);
      if (noticeMsg == null) {
        break missingId;
      }

      id = R.id.organization_layout;
      LinearLayout organizationLayout = rootView.findViewById(id);
      if (organizationLayout == null) {
        break missingId;
      }

      id = R.id.organization_msg;
      TextView organizationMsg = rootView.findViewById(id);
      if (organizationMsg == null) {
        break missingId;
      }

      id = R.id.team_icon;
      ImageView teamIcon = rootView.findViewById(id);
      if (teamIcon == null) {
        break missingId;
      }

      id = R.id.team_image;
      // The element with this id must be a RecyclerView or a subclass, or the assignment throws
      // ClassCastException.
      RecyclerView teamImage = rootView.findViewById(id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.team_layout;
      ConstraintLayout teamLayout = rootView.findViewById(id);
      if (teamLayout == null) {
        break missingId;
      }

      id = R.id.team_list_layout;
      ConstraintLayout teamListLayout = rootView.findViewById(id);
      if (teamListLayout == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's outermost element is a ConstraintLayout; otherwise
      // ClassCastException is thrown here, after every lookup has already passed.
      return new DayEventDetailBinding((ConstraintLayout) rootView, backToCalendar, button1,
          button1Img, button1Text, button2, button2Img, button2Text, button3, button3Img,
          button3Text, button4, button4Img, button4Text, buttonLayout, calendarLayout, calendarMsg,
          detailContent, detailHeader, dividerLayout, emptyCalendarMsg, emptyLayout, eventCreator,
          eventLocation, eventSummary, eventTeamDetail, eventTeamNumber, eventTimeSummary,
          eventUserTag, headerInternal, locationImg, locationLayout, noticeLayout, noticeMsg,
          organizationLayout, organizationMsg, teamIcon, teamImage, teamLayout, teamListLayout,
          userLayout);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, so the message names the missing element rather than giving a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying that resource name, so it surfaces from inflate
    // or bind before any field could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
