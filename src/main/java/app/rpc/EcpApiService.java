/*
 * Declares the client's calls to server endpoints under /api/v1 as annotated interface methods,
 * each taking one request type and yielding one matching response type. The @RpcOperation string
 * starts with the HTTP verb after a dollar sign, then a space, then the path, and every method
 * here carries the same JSON serialization and common-params annotations. Methods with a response
 * return type give the response back as their value, while void methods hand it to an RpcCallback
 * typed with the matching response. Three paths are declared twice, once in each style, so a path
 * change there must be made in both declarations.
 */
package app.rpc;

import com.bytedance.rpc.serialize.SerializeType;
import com.zalvolia.android.ecp.model.AddAttendeeReq;
import com.zalvolia.android.ecp.model.AddAttendeeResp;
import com.zalvolia.android.ecp.model.AddressBookSearchReq;
import com.zalvolia.android.ecp.model.AddressBookSearchResp;
import com.zalvolia.android.ecp.model.AnnouncementDeleteReq;
import com.zalvolia.android.ecp.model.AnnouncementDeleteResp;
import com.zalvolia.android.ecp.model.AnnouncementListReq;
import com.zalvolia.android.ecp.model.AnnouncementListResp;
import com.zalvolia.android.ecp.model.AttendeeListReq;
import com.zalvolia.android.ecp.model.AttendeeListResp;
import com.zalvolia.android.ecp.model.CalendarListReq;
import com.zalvolia.android.ecp.model.CalendarListResp;
import com.zalvolia.android.ecp.model.ChatMemberListReq;
import com.zalvolia.android.ecp.model.ChatMemberListResp;
import com.zalvolia.android.ecp.model.CheckUserMultiRoleReq;
import com.zalvolia.android.ecp.model.CheckUserMultiRoleResp;
import com.zalvolia.android.ecp.model.CreateEventReq;
import com.zalvolia.android.ecp.model.CreateEventResp;
import com.zalvolia.android.ecp.model.CreatePersonRoleReq;
import com.zalvolia.android.ecp.model.CreatePersonRoleResp;
import com.zalvolia.android.ecp.model.DeleteAttendeeReq;
import com.zalvolia.android.ecp.model.DeleteAttendeeResp;
import com.zalvolia.android.ecp.model.DeleteEventReq;
import com.zalvolia.android.ecp.model.DeleteEventResp;
import com.zalvolia.android.ecp.model.DeleteSearchRecordReq;
import com.zalvolia.android.ecp.model.DeleteSearchRecordResp;
import com.zalvolia.android.ecp.model.DeleteUserFriendReq;
import com.zalvolia.android.ecp.model.DeleteUserFriendResp;
import com.zalvolia.android.ecp.model.EventListReq;
import com.zalvolia.android.ecp.model.EventListResp;
import com.zalvolia.android.ecp.model.ExitEventReq;
import com.zalvolia.android.ecp.model.ExitEventResp;
import com.zalvolia.android.ecp.model.GetAnnouncementConfigReq;
import com.zalvolia.android.ecp.model.GetAnnouncementConfigResp;
import com.zalvolia.android.ecp.model.GetAppFrameInfoReq;
import com.zalvolia.android.ecp.model.GetAppFrameInfoResp;
import com.zalvolia.android.ecp.model.GetClassGroupsReq;
import com.zalvolia.android.ecp.model.GetClassGroupsResp;
import com.zalvolia.android.ecp.model.GetClassVisibleUsersReq;
import com.zalvolia.android.ecp.model.GetClassVisibleUsersResp;
import com.zalvolia.android.ecp.model.GetDepartmentVisibleUsersReq;
import com.zalvolia.android.ecp.model.GetDepartmentVisibleUsersResp;
import com.zalvolia.android.ecp.model.GetHomepageInfoReq;
import com.zalvolia.android.ecp.model.GetHomepageInfoResp;
import com.zalvolia.android.ecp.model.GetOpenCoreApplicationListReq;
import com.zalvolia.android.ecp.model.GetOpenCoreApplicationListResp;
import com.zalvolia.android.ecp.model.GetSearchRecordReq;
import com.zalvolia.android.ecp.model.GetSearchRecordResp;
import com.zalvolia.android.ecp.model.GetUserCardReq;
import com.zalvolia.android.ecp.model.GetUserCardResp;
import com.zalvolia.android.ecp.model.GetUserConfigReq;
import com.zalvolia.android.ecp.model.GetUserConfigResp;
import com.zalvolia.android.ecp.model.GetUserFriendsReq;
import com.zalvolia.android.ecp.model.GetUserFriendsResp;
import com.zalvolia.android.ecp.model.GetUserGroupsReq;
import com.zalvolia.android.ecp.model.GetUserGroupsResp;
import com.zalvolia.android.ecp.model.GetUserInfoReq;
import com.zalvolia.android.ecp.model.GetUserInfoResp;
import com.zalvolia.android.ecp.model.GetUserNewFriendsReq;
import com.zalvolia.android.ecp.model.GetUserNewFriendsResp;
import com.zalvolia.android.ecp.model.GetUserNotInDepartmentsReq;
import com.zalvolia.android.ecp.model.GetUserNotInDepartmentsResp;
import com.zalvolia.android.ecp.model.GetUserVisibleClassReq;
import com.zalvolia.android.ecp.model.GetUserVisibleClassResp;
import com.zalvolia.android.ecp.model.GetUserVisibleDepartmentsReq;
import com.zalvolia.android.ecp.model.GetUserVisibleDepartmentsResp;
import com.zalvolia.android.ecp.model.MGetUserInfoReq;
import com.zalvolia.android.ecp.model.MGetUserInfoResp;
import com.zalvolia.android.ecp.model.ResourceCreateRequest;
import com.zalvolia.android.ecp.model.ResourceCreateResponse;
import com.zalvolia.android.ecp.model.SaveSearchRecordReq;
import com.zalvolia.android.ecp.model.SaveSearchRecordResp;
import com.zalvolia.android.ecp.model.SearchReq;
import com.zalvolia.android.ecp.model.SearchResp;
import com.zalvolia.android.ecp.model.SearchUserByPhoneReq;
import com.zalvolia.android.ecp.model.SearchUserByPhoneResp;
import com.zalvolia.android.ecp.model.ShareEventReq;
import com.zalvolia.android.ecp.model.ShareEventResp;
import com.zalvolia.android.ecp.model.SignGenerateRequest;
import com.zalvolia.android.ecp.model.SignGenerateResponse;
import com.zalvolia.android.ecp.model.SimpleCardCallbackReq;
import com.zalvolia.android.ecp.model.SimpleCardCallbackResp;
import com.zalvolia.android.ecp.model.StartFriendApplyReq;
import com.zalvolia.android.ecp.model.StartFriendApplyResp;
import com.zalvolia.android.ecp.model.SubscribeCalendarListReq;
import com.zalvolia.android.ecp.model.SubscribeCalendarListResp;
import com.zalvolia.android.ecp.model.SubscribeCalendarReq;
import com.zalvolia.android.ecp.model.SubscribeCalendarResp;
import com.zalvolia.android.ecp.model.UnsubscribeCalendarReq;
import com.zalvolia.android.ecp.model.UnsubscribeCalendarResp;
import com.zalvolia.android.ecp.model.UpdateApplicationCardReq;
import com.zalvolia.android.ecp.model.UpdateApplicationCardResp;
import com.zalvolia.android.ecp.model.UpdateCalendarReq;
import com.zalvolia.android.ecp.model.UpdateCalendarResp;
import com.zalvolia.android.ecp.model.UpdateEventReq;
import com.zalvolia.android.ecp.model.UpdateEventResp;
import com.zalvolia.android.ecp.model.UpdateFriendApplyReq;
import com.zalvolia.android.ecp.model.UpdateFriendApplyResp;
import com.zalvolia.android.ecp.model.UpdatePickedCalendarReq;
import com.zalvolia.android.ecp.model.UpdatePickedCalendarResp;
import com.zalvolia.android.ecp.model.UpdateSubscribeCalendarReq;
import com.zalvolia.android.ecp.model.UpdateSubscribeCalendarResp;
import com.zalvolia.android.ecp.model.UpdateUserConfigReq;
import com.zalvolia.android.ecp.model.UpdateUserConfigResp;
import com.zalvolia.android.ecp.model.UpdateUserInfoReq;
import com.zalvolia.android.ecp.model.UpdateUserInfoResp;

import app.rpc.invoke.annotation.RpcOperation;
import app.rpc.invoke.annotation.UseCommonParams;
import app.rpc.invoke.annotation.SerializeAnnotation;
import app.rpc.invoke.callback.RpcCallback;

/**
 * EcpApiService 是一个接口，定义了与服务器交互的方法和参数
 * 每个方法都有一个 @RpcOperation 注解，用于指定请求的 HTTP 方法和路径 req 为 请求参数 比如请求参数为 SubscribeCalendarReq  resp 为 返回值类型  比如 SubscribeCalendarResp
 */
public interface EcpApiService {

    
    /**
     * Write counterpart of getUserInfo, which reads from the sibling info/get path with GET; the
     * update result arrives only through the callback.
     */
    @RpcOperation("$POST /api/v1/client_platform/user/info/update")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void updateUserInfo(UpdateUserInfoReq req, RpcCallback<UpdateUserInfoResp> cb);
    
    
    /**
     * Returns UpdatePickedCalendarResp as the method value; it posts to config/picked/update, a
     * different path from updateCalendar's calendar/update.
     */
    @RpcOperation("$POST /api/v1/calendar/config/picked/update")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    UpdatePickedCalendarResp updatePickedCalendar(UpdatePickedCalendarReq req);
    
    
    /**
     * Write counterpart of getUserConfig, which reads the same config area with GET on config/get;
     * the outcome comes back through the callback.
     */
    @RpcOperation("$POST /api/v1/client_platform/user/config/update")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void updateUserConfig(UpdateUserConfigReq req, RpcCallback<UpdateUserConfigResp> cb);
    
    
    /**
     * Direct-return call on the event prefix: the ShareEventResp is the method's value, so no
     * callback is involved.
     */
    @RpcOperation("$POST /api/v1/calendar/event/share")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    ShareEventResp shareEvent(ShareEventReq req);
    
    
    /**
     * GET read answered via callback; getUserNewFriends, startFriendApply, updateFriendApply and
     * deleteUserFriend cover the other friend paths under address_book.
     */
    @RpcOperation("$GET /api/v1/address_book/get_user_friends")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getUserFriends(GetUserFriendsReq req, RpcCallback<GetUserFriendsResp> cb);
    
    
    /**
     * Shares the announcement prefix with listAnnouncements; both return directly, unlike
     * getAnnouncementConfig, which uses GET and a callback.
     */
    @RpcOperation("$POST /api/v1/announcement/delete")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    AnnouncementDeleteResp deleteAnnouncement(AnnouncementDeleteReq req);
    
    
    /**
     * Posts MGetUserInfoReq under the im prefix; getUserInfo is a separate GET under
     * client_platform with GetUserInfoReq, and the two request types are not interchangeable.
     */
    @RpcOperation("$POST /api/v1/im/m_get_user_info")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getUsersInfo(MGetUserInfoReq req, RpcCallback<MGetUserInfoResp> cb);
    
    
    /**
     * The event writes createEvent, updateEvent and deleteEvent all answer through callbacks,
     * while exitEvent and shareEvent on the same prefix return directly.
     */
    @RpcOperation("$POST /api/v1/calendar/event/update")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void updateEvent(UpdateEventReq req, RpcCallback<UpdateEventResp> cb);
    
    
    /**
     * Declared with POST, as is every list path in this interface, while most address_book reads
     * use GET.
     */
    @RpcOperation("$POST /api/v1/announcement/list")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    AnnouncementListResp listAnnouncements(AnnouncementListReq req);
    
    
    /**
     * POST even though it is a check; the CheckUserMultiRoleResp goes to the callback rather than
     * being returned.
     */
    @RpcOperation("$POST /api/v1/address_book/check_user_multi_role")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void checkUserMultiRole(CheckUserMultiRoleReq req, RpcCallback<CheckUserMultiRoleResp> cb);
    
    
    /**
     * Direct-return calendar write on calendar/update; updatePickedCalendar and
     * updateSubscribeCalendar target their own separate paths.
     */
    @RpcOperation("$POST /api/v1/calendar/calendar/update")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    UpdateCalendarResp updateCalendar(UpdateCalendarReq req);
    
    
    /**
     * One of the GET reads under address_book, all of which deliver their responses through
     * callbacks.
     */
    @RpcOperation("$GET /api/v1/address_book/get_user_not_in_departments")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getUserNotInDepartments(GetUserNotInDepartmentsReq req, RpcCallback<GetUserNotInDepartmentsResp> cb);
    
    
    /**
     * GET under address_book with its own request and response types, answered through the
     * callback like getClassVisibleUsers.
     */
    @RpcOperation("$GET /api/v1/address_book/get_department_visible_users")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getDepartmentVisibleUsers(GetDepartmentVisibleUsersReq req, RpcCallback<GetDepartmentVisibleUsersResp> cb);
    
    
    /**
     * The only search_record call using GET, and one of two GET methods here that return directly;
     * saveSearchRecord and deleteSearchRecord post to sibling paths.
     */
    @RpcOperation("$GET /api/v1/client_platform/search_record/get")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    GetSearchRecordResp getSearchRecord(GetSearchRecordReq req);
    
    
    /**
     * Returns AddAttendeeResp directly; deleteAttendee, listAttendees and listChatMembers complete
     * the attendee prefix in the same direct-return form.
     */
    @RpcOperation("$POST /api/v1/calendar/attendee/add")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    AddAttendeeResp addAttendee(AddAttendeeReq req);
    
    
    /**
     * Delivers DeleteEventResp to the callback; the callback's generic type must match the
     * response type this path is declared with.
     */
    @RpcOperation("$POST /api/v1/calendar/event/delete")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void deleteEvent(DeleteEventReq req, RpcCallback<DeleteEventResp> cb);
    
    
    /**
     * Posts DeleteUserFriendReq under address_book with the result passed to the callback;
     * getUserFriends reads the friend list from a GET sibling path.
     */
    @RpcOperation("$POST /api/v1/address_book/delete_user_friend")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void deleteUserFriend(DeleteUserFriendReq req, RpcCallback<DeleteUserFriendResp> cb);
    
    
    /**
     * GET under the resource prefix whose types use Request/Response suffixes instead of Req/Resp,
     * like createResource; the response arrives through the callback.
     */
    @RpcOperation("$GET /api/v1/resource/sign_generate")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void generateSign(SignGenerateRequest req, RpcCallback<SignGenerateResponse> cb);
    
    
    /**
     * Creation result comes through the callback; listEvents or listEventsAsync read events back
     * from the event/list path.
     */
    @RpcOperation("$POST /api/v1/calendar/event/create")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void createEvent(CreateEventReq req, RpcCallback<CreateEventResp> cb);
    
    
    /**
     * Search under client_platform returning SearchResp directly; searchAddressBook is a separate
     * path under address_book with its own types.
     */
    @RpcOperation("$POST /api/v1/client_platform/search")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    SearchResp search(SearchReq req);
    
    
    /**
     * POSTs ResourceCreateRequest with a callback; generateSign shares the resource prefix but
     * uses GET.
     */
    @RpcOperation("$POST /api/v1/resource/create")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void createResource(ResourceCreateRequest req, RpcCallback<ResourceCreateResponse> cb);
    
    
    /**
     * Returns CalendarListResp directly; subscribed calendars come from the separate
     * subscribe_list path instead.
     */
    @RpcOperation("$POST /api/v1/calendar/calendar/list")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    CalendarListResp listCalendars(CalendarListReq req);
    
    
    /**
     * The only announcement call that uses GET and a callback; delete and list use POST and return
     * directly.
     */
    @RpcOperation("$GET /api/v1/announcement/get_config")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getAnnouncementConfig(GetAnnouncementConfigReq req, RpcCallback<GetAnnouncementConfigResp> cb);
    
    
    /**
     * Direct-return POST to the delete sibling of the search_record paths, using its own request
     * and response types.
     */
    @RpcOperation("$POST /api/v1/client_platform/search_record/delete")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    DeleteSearchRecordResp deleteSearchRecord(DeleteSearchRecordReq req);
    
    
    /**
     * Declared twice: this form returns the response, while listSubscribeCalendarsAsync posts the
     * same path and request type but answers via callback, so keep both paths in step.
     */
    @RpcOperation("$POST /api/v1/calendar/calendar/subscribe_list")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    SubscribeCalendarListResp listSubscribeCalendars(SubscribeCalendarListReq req);
    
    
    /**
     * A read declared with POST under client_platform that returns directly, unlike
     * getHomepageInfo and getAppFrameInfo, which use GET and callbacks.
     */
    @RpcOperation("$POST /api/v1/client_platform/open_core_application_list/get")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    GetOpenCoreApplicationListResp getOpenCoreApplicationList(GetOpenCoreApplicationListReq req);
    
    
    /**
     * GET read whose result goes to the callback; its request type belongs to this path and is not
     * shared with getUserVisibleClass.
     */
    @RpcOperation("$GET /api/v1/address_book/get_class_visible_users")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getClassVisibleUsers(GetClassVisibleUsersReq req, RpcCallback<GetClassVisibleUsersResp> cb);
    
    
    /**
     * POST write sharing the friend_apply naming with startFriendApply; both deliver their results
     * only through callbacks.
     */
    @RpcOperation("$POST /api/v1/address_book/update_friend_apply")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void updateFriendApply(UpdateFriendApplyReq req, RpcCallback<UpdateFriendApplyResp> cb);
    
    
    /**
     * Direct-return form of event/list; listEventsAsync posts the same path with the same
     * EventListReq, so a path change must be made in both.
     */
    @RpcOperation("$POST /api/v1/calendar/event/list")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    EventListResp listEvents(EventListReq req);
    
    
    /**
     * GET read under address_book answered through the callback, like the other visible-users and
     * visible-class reads.
     */
    @RpcOperation("$GET /api/v1/address_book/get_user_visible_departments")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getUserVisibleDepartments(GetUserVisibleDepartmentsReq req, RpcCallback<GetUserVisibleDepartmentsResp> cb);
    
    
    /**
     * The subscription calls subscribe, update_subscribe and unsubscribe all return their
     * responses directly rather than through callbacks.
     */
    @RpcOperation("$POST /api/v1/calendar/calendar/subscribe")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    SubscribeCalendarResp subscribeCalendar(SubscribeCalendarReq req);
    
    
    /**
     * POST under the im prefix whose SimpleCardCallbackResp arrives through an RpcCallback, the
     * same delivery style as getUsersInfo on that prefix.
     */
    @RpcOperation("$POST /api/v1/im/simple_card_callback")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void simpleCardCallback(SimpleCardCallbackReq req, RpcCallback<SimpleCardCallbackResp> cb);
    
    
    /**
     * Uses the update_subscribe path, distinct from updateCalendar's calendar/update; both return
     * their responses directly.
     */
    @RpcOperation("$POST /api/v1/calendar/calendar/update_subscribe")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    UpdateSubscribeCalendarResp updateSubscribeCalendar(UpdateSubscribeCalendarReq req);
    
    
    /**
     * Direct-return POST; UnsubscribeCalendarResp is paired only with this path.
     */
    @RpcOperation("$POST /api/v1/calendar/calendar/unsubscribe")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    UnsubscribeCalendarResp unsubscribeCalendar(UnsubscribeCalendarReq req);
    
    
    /**
     * Direct-return attendee write, sibling of addAttendee on the attendee prefix.
     */
    @RpcOperation("$POST /api/v1/calendar/attendee/delete")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    DeleteAttendeeResp deleteAttendee(DeleteAttendeeReq req);
    
    
    /**
     * GET under client_platform with a callback, whereas getOpenCoreApplicationList under the same
     * prefix uses POST and returns directly.
     */
    @RpcOperation("$GET /api/v1/client_platform/homepage/info")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getHomepageInfo(GetHomepageInfoReq req, RpcCallback<GetHomepageInfoResp> cb);
    
    
    /**
     * GET lookup answered through the callback; searchAddressBook is a separate POST search with
     * other types.
     */
    @RpcOperation("$GET /api/v1/address_book/search_user_by_phone")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void searchUserByPhone(SearchUserByPhoneReq req, RpcCallback<SearchUserByPhoneResp> cb);
    
    
    /**
     * POST on the person_role path under client_platform; the response arrives only via the
     * callback.
     */
    @RpcOperation("$POST /api/v1/client_platform/person_role/create")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void createPersonRole(CreatePersonRoleReq req, RpcCallback<CreatePersonRoleResp> cb);
    
    
    /**
     * Direct-return POST on the attendee prefix using the ChatMemberList request and response
     * types.
     */
    @RpcOperation("$POST /api/v1/calendar/attendee/chat_member_list")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    ChatMemberListResp listChatMembers(ChatMemberListReq req);
    
    
    /**
     * GET under address_book answered via callback; getClassVisibleUsers has its own path and
     * types and is not interchangeable with this one.
     */
    @RpcOperation("$GET /api/v1/address_book/get_user_visible_class")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getUserVisibleClass(GetUserVisibleClassReq req, RpcCallback<GetUserVisibleClassResp> cb);
    
    
    /**
     * Direct-return POST; like every list path in this interface it is declared with POST rather
     * than GET.
     */
    @RpcOperation("$POST /api/v1/calendar/attendee/list")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    AttendeeListResp listAttendees(AttendeeListReq req);
    
    
    /**
     * Read counterpart of updateUserInfo: GET on info/get with the response handed to the
     * callback.
     */
    @RpcOperation("$GET /api/v1/client_platform/user/info/get")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getUserInfo(GetUserInfoReq req, RpcCallback<GetUserInfoResp> cb);
    
    
    /**
     * Callback form of listSubscribeCalendars: same path, verb and request type, differing only in
     * how the response is delivered.
     */
    @RpcOperation("$POST /api/v1/calendar/calendar/subscribe_list")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void listSubscribeCalendarsAsync(SubscribeCalendarListReq req, RpcCallback<SubscribeCalendarListResp> cb);
    
    
    /**
     * POST write under client_platform whose UpdateApplicationCardResp is delivered through the
     * callback.
     */
    @RpcOperation("$POST /api/v1/client_platform/application_card/update")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void updateApplicationCard(UpdateApplicationCardReq req, RpcCallback<UpdateApplicationCardResp> cb);
    
    
    /**
     * Read counterpart of updateUserConfig, using GET on config/get and a callback.
     */
    @RpcOperation("$GET /api/v1/client_platform/user/config/get")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getUserConfig(GetUserConfigReq req, RpcCallback<GetUserConfigResp> cb);
    
    
    /**
     * POST on start_friend_apply; its StartFriendApplyResp is delivered only to the callback.
     */
    @RpcOperation("$POST /api/v1/address_book/start_friend_apply")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void startFriendApply(StartFriendApplyReq req, RpcCallback<StartFriendApplyResp> cb);
    
    
    /**
     * Direct-return form of the address_book search; searchAddressBookAsync posts the same path
     * and request type with a callback.
     */
    @RpcOperation("$POST /api/v1/address_book/search")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    AddressBookSearchResp searchAddressBook(AddressBookSearchReq req);
    
    
    /**
     * GET read under address_book answered via the callback with GetUserCardResp.
     */
    @RpcOperation("$GET /api/v1/address_book/get_user_card")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getUserCard(GetUserCardReq req, RpcCallback<GetUserCardResp> cb);
    
    
    /**
     * GET read beside getUserFriends on a separate new-friends path, answered through the
     * callback.
     */
    @RpcOperation("$GET /api/v1/address_book/get_user_new_friends")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getUserNewFriends(GetUserNewFriendsReq req, RpcCallback<GetUserNewFriendsResp> cb);
    
    
    /**
     * Callback form of listEvents over the identical event/list POST with the same EventListReq.
     */
    @RpcOperation("$POST /api/v1/calendar/event/list")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void listEventsAsync(EventListReq req, RpcCallback<EventListResp> cb);
    
    
    /**
     * GET under the im prefix with a callback, whereas getClassGroups on the same prefix returns
     * its response directly.
     */
    @RpcOperation("$GET /api/v1/im/get_user_groups")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getUserGroups(GetUserGroupsReq req, RpcCallback<GetUserGroupsResp> cb);
    
    
    /**
     * GET under client_platform answered through the callback, like getHomepageInfo.
     */
    @RpcOperation("$GET /api/v1/client_platform/app_frame/info")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void getAppFrameInfo(GetAppFrameInfoReq req, RpcCallback<GetAppFrameInfoResp> cb);
    
    
    /**
     * Callback form of searchAddressBook; both declarations must keep the same path.
     */
    @RpcOperation("$POST /api/v1/address_book/search")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void searchAddressBookAsync(AddressBookSearchReq req, RpcCallback<AddressBookSearchResp> cb);
    
    
    /**
     * One of two GET methods here that return the response directly, the other being
     * getSearchRecord.
     */
    @RpcOperation("$GET /api/v1/im/get_class_groups")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    GetClassGroupsResp getClassGroups(GetClassGroupsReq req);
    
    
    /**
     * The search_record write that answers via callback, whereas getSearchRecord and
     * deleteSearchRecord return directly.
     */
    @RpcOperation("$POST /api/v1/client_platform/search_record/save")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    void saveSearchRecord(SaveSearchRecordReq req, RpcCallback<SaveSearchRecordResp> cb);
    
    
    /**
     * Direct-return POST under the event prefix; like most calendar calls in this interface it
     * answers without a callback.
     */
    @RpcOperation("$POST /api/v1/calendar/event/exit")
    @SerializeAnnotation(SerializeType.JSON)
    @UseCommonParams(true)
    ExitEventResp exitEvent(ExitEventReq req);
    }
