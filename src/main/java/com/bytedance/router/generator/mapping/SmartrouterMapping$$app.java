/*
 * Fills a caller-supplied map with route keys, each beginning with "//", mapped to fully qualified
 * class names, so a router can look up which screen class a route opens. Values are plain strings,
 * so no class is loaded or checked here; a name that does not exist only shows up when something
 * uses it. Keys take several forms: slash-separated paths, host-prefixed paths, bare screen names
 * and one package-style name.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

/**
 * Holds no state; every route it knows is written by init into the map it is given.
 */
public class SmartrouterMapping$$app implements IMappingInitializer {
  @Override
  public void init(Map<String, String> map) {
    // Lookups are by exact string, so a route must match the key including its leading slashes and
    // case.
    map.put("//app_reader_show_page", "com.zalvolia.android.ecp.reader.impl.activity.ReaderViewActivity");
    // A key that carries a host before the path is stored whole, so it matches only routes that
    // include that same host part.
    map.put("//applink-ecp.byted.edu/announcement/open", "com.zalvolia.android.ecp.notice.impl.NoticeListActivity");
    map.put("//class_management/create_class", "com.zalvolia.android.ecp.classmanagement.impl.CreateGradeActivity");
    map.put("//class_management/class_management_detail", "com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailActivity");
    map.put("//CalendarActivity", "com.zalvolia.android.ecp.calendar.impl.ui.activity.CalendarActivity");
    map.put("//app_settings/entry", "com.zalvolia.android.ecp.app.settings.impl.AppSettingsActivity");
    map.put("//app_settings/calendar", "com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarSettingsActivity");
    map.put("//login/new_person_setting", "com.zalvolia.android.ecp.login.PersonalSettingActivity");
    map.put("//contacts/info_card", "com.zalvolia.android.ecp.contact.impl.ui.infocard.InfoCardActivity");
    map.put("//home/create_group_page", "com.zalvolia.android.ecp.main.frame.impl.CreateGroupPageActivity");
    map.put("//applink-ecp.byted.edu/announcement/search", "com.zalvolia.android.ecp.notice.impl.NoticeSearchActivity");
    map.put("//class_management/class_management_member", "com.zalvolia.android.ecp.classmanagement.impl.ClassManagementMemberActivity");
    map.put("//app_settings/notification", "com.zalvolia.android.ecp.app.settings.impl.ui.notification.NotificationSettingsActivity");
    map.put("//applink-ecp.byted.edu/web/open", "com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity");
    map.put("//app_settings/mine", "com.zalvolia.android.ecp.app.settings.impl.ui.mine.MineActivity");
    map.put("//contacts/members", "com.zalvolia.android.ecp.contact.impl.ui.member.MembersActivity");
    map.put("//applink-ecp.byted.edu/contacts/picker", "com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerActivity");
    map.put("//global_search", "com.zalvolia.android.ecp.search.impl.SearchActivity");
    map.put("//verify_input", "com.zalvolia.android.ecp.login.VerifyActivity");
    map.put("//commonly_apps", "com.zalvolia.android.ecp.home.CommonlyAppsActivity");
    map.put("//DayEventDetailActivity", "com.zalvolia.android.ecp.calendar.impl.ui.activity.DayEventDetailActivity");
    map.put("//phone_input", "com.zalvolia.android.ecp.login.PhoneInputActivity");
    // This key reuses the target's package name rather than a path, yet it is stored like any
    // other key.
    map.put("//com.zalvolia.android.ecp.launcher", "com.zalvolia.android.ecp.launcher.LauncherActivity");
    map.put("//url_single_media_photo_preview", "com.zalvolia.android.ecp.multimedia.impl.preview.PhotoPreViewActivity");
    map.put("//main_frame/create_personal_version", "com.zalvolia.android.ecp.main.frame.impl.CreatePersonalVersionActivity");
    map.put("//app_about/entry", "com.zalvolia.android.ecp.app.settings.impl.AppAboutActivity");
    map.put("//multi_media_photo_preview", "com.zalvolia.android.ecp.multimedia.impl.preview.MultiPreviewActivity");
    map.put("//main_frame/add_role", "com.zalvolia.android.ecp.main.frame.impl.AddUserRoleActivity");
    // The value names a fragment class while most values name activities; the map records no kind,
    // so this entry looks the same as an activity route.
    map.put("//SingleDayDiagramFragment", "com.zalvolia.android.ecp.calendar.impl.ui.fragment.SingleDayDiagramFragment");
    map.put("//class_management/class_management_group", "com.zalvolia.android.ecp.classmanagement.impl.ClassManagementGroupActivity");
    map.put("//class_management/edit_class_info", "com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity");
    map.put("//im/create_class_group", "com.zalvolia.android.ecp.im.impl.classgroup.CreateClassGroupActivity");
    map.put("//class_management/class_management_member_selected", "com.zalvolia.android.ecp.classmanagement.impl.ClassManagementMemberSelectedActivity");
    map.put("//app_home", "com.zalvolia.android.ecp.main.frame.impl.MainActivity");
  }
}
