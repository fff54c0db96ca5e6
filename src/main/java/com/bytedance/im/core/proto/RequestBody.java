/*
 * Defines a protobuf request envelope as a Wire message: one immutable RequestBody holds up to
 * sixty-six optional sub-request messages, each under its own field tag, plus a map of extension
 * messages for tags outside that set. Instances come from Builder, either filled by callers or by
 * the nested adapter's decode, which reads tags from a ProtoReader into builder fields and then
 * calls build. The adapter's encode and encodedSize walk the same named fields, then the
 * registered extensions, then the unknown fields, and they must agree byte for byte, because a
 * parent message writes encodedSize as the length prefix before encode runs. A static,
 * process-wide map of extension adapters keyed by tag decides which extra tags are decoded into
 * extension messages and which extension entries are written back out.
 */
package com.bytedance.im.core.proto;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import app.im.sdk.core.client.json.GsonHolder;
import app.support.utils.AppUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okio.ByteString;

/**
 * Every typed field is final and may be null; null means absent. Wire's encodeWithTag and
 * encodedSizeWithTag write and count nothing for null, so absent fields cost no bytes. Nothing
 * here limits how many sub-bodies are set at once. The constructor hands ADAPTER to Message, so
 * Message's own encode helpers go through ExtensionAdapterRegistry.
 */
public final class RequestBody extends Message<RequestBody, RequestBody.Builder> {
  /**
   * Fixing the value at zero stops Java serialization from deriving a version id from the class
   * shape, which would change whenever a field is added.
   */
  private static final long serialVersionUID = 0L;
  /**
   * The single adapter for this type. Decode, encode, encodedSize and redact for RequestBody all
   * live in ExtensionAdapterRegistry below. That class keeps its adapter map in a static field, so
   * every RequestBody sees the same extension adapters.
   */
  public static final ProtoAdapter<RequestBody> ADAPTER = new ExtensionAdapterRegistry();
  /**
   * Extension messages by field tag, each paired with the adapter that produced it. Being
   * transient, the field is skipped by Java serialization, and Gson with default settings skips it
   * too, so toString leaves it out. The full constructor, which every constructor reaches,
   * replaces the initializer's map with the one it is given. The map must not be null while any
   * extension adapter is registered, because encode and encodedSize call get on it for each
   * registered tag.
   */
  public transient HashMap<Integer, Pair<ProtoAdapter, Message>> extensions = new HashMap<>();
  /**
   * The same extension messages keyed by their class's simple name, filled through
   * Builder.addExtension. Encode and encodedSize never read it, so it has no effect on the wire
   * bytes. It is not transient, so Gson includes it in toString output.
   */
  private HashMap<String, Object> extensionMsgs = new HashMap<>();
  @SerializedName("send_message_body")
  @WireField(adapter = "com.bytedance.im.core.proto.SendMessageRequestBody#ADAPTER", tag = 100)
  public final SendMessageRequestBody send_message_body;
  @SerializedName("messages_per_user_body")
  @WireField(adapter = "com.bytedance.im.core.proto.MessagesPerUserRequestBody#ADAPTER", tag = 200)
  public final MessagesPerUserRequestBody messages_per_user_body;
  /**
   * Tag 203 follows 200 with no field for 201 or 202; those numbers, if received, fall to decode's
   * default branch like any other unnamed tag.
   */
  @SerializedName("messages_per_user_init_v2_body")
  @WireField(adapter = "com.bytedance.im.core.proto.MessagesPerUserInitV2RequestBody#ADAPTER", tag = 203)
  public final MessagesPerUserInitV2RequestBody messages_per_user_init_v2_body;
  @SerializedName("check_messages_per_user_body")
  @WireField(adapter = "com.bytedance.im.core.proto.CheckMessagePerUserRequestBody#ADAPTER", tag = 210)
  public final CheckMessagePerUserRequestBody check_messages_per_user_body;
  @SerializedName("get_message_by_id_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetMessageByIdRequestBody#ADAPTER", tag = 211)
  public final GetMessageByIdRequestBody get_message_by_id_body;
  @SerializedName("messages_in_conversation_body")
  @WireField(adapter = "com.bytedance.im.core.proto.MessagesInConversationRequestBody#ADAPTER", tag = 301)
  public final MessagesInConversationRequestBody messages_in_conversation_body;
  @SerializedName("get_messages_checkinfo_in_conversation_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetMessagesCheckInfoInConversationRequestBody#ADAPTER", tag = 302)
  public final GetMessagesCheckInfoInConversationRequestBody get_messages_checkinfo_in_conversation_body;
  @SerializedName("send_user_action_body")
  @WireField(adapter = "com.bytedance.im.core.proto.SendUserActionRequestBody#ADAPTER", tag = 410)
  public final SendUserActionRequestBody send_user_action_body;
  /**
   * Tags 603 to 605 have fields, but 606 and 607 do not. Those two therefore arrive as extensions
   * or unknown fields, depending on whether an adapter is registered for them.
   */
  @SerializedName("delete_conversation_body")
  @WireField(adapter = "com.bytedance.im.core.proto.DeleteConversationRequestBody#ADAPTER", tag = 603)
  public final DeleteConversationRequestBody delete_conversation_body;
  @SerializedName("mark_conversation_read_body")
  @WireField(adapter = "com.bytedance.im.core.proto.MarkConversationReadRequestBody#ADAPTER", tag = 604)
  public final MarkConversationReadRequestBody mark_conversation_read_body;
  @SerializedName("conversation_participants_body")
  @WireField(adapter = "com.bytedance.im.core.proto.ConversationParticipantsListRequestBody#ADAPTER", tag = 605)
  public final ConversationParticipantsListRequestBody conversation_participants_body;
  /**
   * Tags 613 to 615 are declared, assigned, copied and encoded before 608 to 612. Decode's switch
   * lists them in numeric order instead. Protobuf readers accept fields in any order, so this only
   * shapes the byte layout that encode produces.
   */
  @SerializedName("batch_mark_read_body")
  @WireField(adapter = "com.bytedance.im.core.proto.BatchMarkConversationReadRequestBody#ADAPTER", tag = 613)
  public final BatchMarkConversationReadRequestBody batch_mark_read_body;
  @SerializedName("dissolve_conversation_body")
  @WireField(adapter = "com.bytedance.im.core.proto.DissolveConversationRequestBody#ADAPTER", tag = 614)
  public final DissolveConversationRequestBody dissolve_conversation_body;
  @SerializedName("get_conversations_checkinfo_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetConversationsCheckInfoRequestBody#ADAPTER", tag = 615)
  public final GetConversationsCheckInfoRequestBody get_conversations_checkinfo_body;
  @SerializedName("get_conversation_info_v2_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetConversationInfoV2RequestBody#ADAPTER", tag = 608)
  public final GetConversationInfoV2RequestBody get_conversation_info_v2_body;
  @SerializedName("create_conversation_v2_body")
  @WireField(adapter = "com.bytedance.im.core.proto.CreateConversationV2RequestBody#ADAPTER", tag = 609)
  public final CreateConversationV2RequestBody create_conversation_v2_body;
  @SerializedName("get_conversation_info_list_v2_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetConversationInfoListV2RequestBody#ADAPTER", tag = 610)
  public final GetConversationInfoListV2RequestBody get_conversation_info_list_v2_body;
  /**
   * Here, as in several other fields, the field name and the type name differ (this one holds a
   * ConversationsPerUserByFavoriteV2RequestBody). Only the tag decides where the bytes go on the
   * wire.
   */
  @SerializedName("get_conversation_info_list_by_favorite_v2_body")
  @WireField(adapter = "com.bytedance.im.core.proto.ConversationsPerUserByFavoriteV2RequestBody#ADAPTER", tag = 611)
  public final ConversationsPerUserByFavoriteV2RequestBody get_conversation_info_list_by_favorite_v2_body;
  @SerializedName("get_conversation_info_list_by_top_v2_body")
  @WireField(adapter = "com.bytedance.im.core.proto.ConversationsPerUserByTopV2RequestBody#ADAPTER", tag = 612)
  public final ConversationsPerUserByTopV2RequestBody get_conversation_info_list_by_top_v2_body;
  /**
   * Tags 650 to 656 skip 653 and 654, which have no field and no decode case.
   */
  @SerializedName("conversation_add_participants_body")
  @WireField(adapter = "com.bytedance.im.core.proto.ConversationAddParticipantsRequestBody#ADAPTER", tag = 650)
  public final ConversationAddParticipantsRequestBody conversation_add_participants_body;
  @SerializedName("conversation_remove_participants_body")
  @WireField(adapter = "com.bytedance.im.core.proto.ConversationRemoveParticipantsRequestBody#ADAPTER", tag = 651)
  public final ConversationRemoveParticipantsRequestBody conversation_remove_participants_body;
  @SerializedName("leave_conversation_body")
  @WireField(adapter = "com.bytedance.im.core.proto.ConversationLeaveRequestBody#ADAPTER", tag = 652)
  public final ConversationLeaveRequestBody leave_conversation_body;
  @SerializedName("update_conversation_participant_body")
  @WireField(adapter = "com.bytedance.im.core.proto.UpdateConversationParticipantRequestBody#ADAPTER", tag = 655)
  public final UpdateConversationParticipantRequestBody update_conversation_participant_body;
  @SerializedName("batch_update_conversation_participant_body")
  @WireField(adapter = "com.bytedance.im.core.proto.BatchUpdateConversationParticipantRequestBody#ADAPTER", tag = 656)
  public final BatchUpdateConversationParticipantRequestBody batch_update_conversation_participant_body;
  /**
   * Tags 701, 702 and 705 are named; 703 and 704 are not.
   */
  @SerializedName("delete_message_body")
  @WireField(adapter = "com.bytedance.im.core.proto.DeleteMessageRequestBody#ADAPTER", tag = 701)
  public final DeleteMessageRequestBody delete_message_body;
  @SerializedName("recall_message_body")
  @WireField(adapter = "com.bytedance.im.core.proto.RecallMessageRequestBody#ADAPTER", tag = 702)
  public final RecallMessageRequestBody recall_message_body;
  @SerializedName("modify_message_property_body")
  @WireField(adapter = "com.bytedance.im.core.proto.ModifyMessagePropertyRequestBody#ADAPTER", tag = 705)
  public final ModifyMessagePropertyRequestBody modify_message_property_body;
  @SerializedName("set_conversation_core_info_body")
  @WireField(adapter = "com.bytedance.im.core.proto.SetConversationCoreInfoRequestBody#ADAPTER", tag = 902)
  public final SetConversationCoreInfoRequestBody set_conversation_core_info_body;
  @SerializedName("upsert_conversation_core_ext_info_body")
  @WireField(adapter = "com.bytedance.im.core.proto.UpsertConversationCoreExtInfoRequestBody#ADAPTER", tag = 904)
  public final UpsertConversationCoreExtInfoRequestBody upsert_conversation_core_ext_info_body;
  @SerializedName("set_conversation_setting_info_body")
  @WireField(adapter = "com.bytedance.im.core.proto.SetConversationSettingInfoRequestBody#ADAPTER", tag = 921)
  public final SetConversationSettingInfoRequestBody set_conversation_setting_info_body;
  @SerializedName("upsert_conversation_setting_ext_info_body")
  @WireField(adapter = "com.bytedance.im.core.proto.UpsertConversationSettingExtInfoRequestBody#ADAPTER", tag = 922)
  public final UpsertConversationSettingExtInfoRequestBody upsert_conversation_setting_ext_info_body;
  /**
   * Tags 1000 to 1006 are consecutive. A protobuf key is the tag times 8 plus the wire type, here
   * 2 for length-delimited. For tag 1000 that is 8002, still a two-byte varint, so each of these
   * fields costs two key bytes plus its length prefix and payload.
   */
  @SerializedName("get_stranger_conversation_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetStrangerConversationListRequestBody#ADAPTER", tag = 1000)
  public final GetStrangerConversationListRequestBody get_stranger_conversation_body;
  @SerializedName("get_stranger_messages_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetStrangerMessagesRequestBody#ADAPTER", tag = 1001)
  public final GetStrangerMessagesRequestBody get_stranger_messages_body;
  @SerializedName("delete_stranger_message_body")
  @WireField(adapter = "com.bytedance.im.core.proto.DeleteStrangerMessageRequestBody#ADAPTER", tag = 1002)
  public final DeleteStrangerMessageRequestBody delete_stranger_message_body;
  @SerializedName("delete_stranger_conversation_body")
  @WireField(adapter = "com.bytedance.im.core.proto.DeleteStrangerConversationRequestBody#ADAPTER", tag = 1003)
  public final DeleteStrangerConversationRequestBody delete_stranger_conversation_body;
  @SerializedName("delete_stranger_all_conversation_body")
  @WireField(adapter = "com.bytedance.im.core.proto.DeleteStrangerAllConversationRequestBody#ADAPTER", tag = 1004)
  public final DeleteStrangerAllConversationRequestBody delete_stranger_all_conversation_body;
  @SerializedName("mark_stranger_conversation_read_body")
  @WireField(adapter = "com.bytedance.im.core.proto.MarkStrangerConversationReadRequestBody#ADAPTER", tag = 1005)
  public final MarkStrangerConversationReadRequestBody mark_stranger_conversation_read_body;
  @SerializedName("mark_stranger_all_conversation_read_body")
  @WireField(adapter = "com.bytedance.im.core.proto.MarkStrangerAllConversationReadRequestBody#ADAPTER", tag = 1006)
  public final MarkStrangerAllConversationReadRequestBody mark_stranger_all_conversation_read_body;
  /**
   * From tag 2000 on the named tags are sparse: 2002 to 2004, 2007, 2008 and 2011 to 2015, among
   * others, have no case. Such tags from a peer reach the default branch of decode.
   */
  @SerializedName("participants_read_index_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetConversationParticipantsReadIndexV3RequestBody#ADAPTER", tag = 2000)
  public final GetConversationParticipantsReadIndexV3RequestBody participants_read_index_body;
  @SerializedName("participants_min_index_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetConversationParticipantsMinIndexV3RequestBody#ADAPTER", tag = 2001)
  public final GetConversationParticipantsMinIndexV3RequestBody participants_min_index_body;
  @SerializedName("get_ticket_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetTicketRequestBody#ADAPTER", tag = 2005)
  public final GetTicketRequestBody get_ticket_body;
  @SerializedName("get_conversation_list_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetUserConversationListRequestBody#ADAPTER", tag = 2006)
  public final GetUserConversationListRequestBody get_conversation_list_body;
  @SerializedName("broadcast_user_counter_body")
  @WireField(adapter = "com.bytedance.im.core.proto.BroadcastUserCounterRequestBody#ADAPTER", tag = 2009)
  public final BroadcastUserCounterRequestBody broadcast_user_counter_body;
  /**
   * Tag 2010 here and tag 2057 on client_batch_ack_body are separate fields; both can be present
   * in one message, and each is encoded on its own.
   */
  @SerializedName("client_ack_body")
  @WireField(adapter = "com.bytedance.im.core.proto.ClientACKRequestBody#ADAPTER", tag = 2010)
  public final ClientACKRequestBody client_ack_body;
  @SerializedName("report_client_metrics_body")
  @WireField(adapter = "com.bytedance.im.core.proto.ReportClientMetricsRequestBody#ADAPTER", tag = 2016)
  public final ReportClientMetricsRequestBody report_client_metrics_body;
  @SerializedName("get_configs_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetConfigsRequestBody#ADAPTER", tag = 2017)
  public final GetConfigsRequestBody get_configs_body;
  @SerializedName("unread_count_report_body")
  @WireField(adapter = "com.bytedance.im.core.proto.UnReadCountReportRequestBody#ADAPTER", tag = 2018)
  public final UnReadCountReportRequestBody unread_count_report_body;
  @SerializedName("block_members_body")
  @WireField(adapter = "com.bytedance.im.core.proto.BlockMembersRequestBody#ADAPTER", tag = 2019)
  public final BlockMembersRequestBody block_members_body;
  @SerializedName("block_conversation_body")
  @WireField(adapter = "com.bytedance.im.core.proto.BlockConversationRequestBody#ADAPTER", tag = 2020)
  public final BlockConversationRequestBody block_conversation_body;
  @SerializedName("send_message_p2p_body")
  @WireField(adapter = "com.bytedance.im.core.proto.SendMessageP2PRequestBody#ADAPTER", tag = 2031)
  public final SendMessageP2PRequestBody send_message_p2p_body;
  @SerializedName("get_message_info_by_index_v2_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetMessageInfoByIndexV2RequestBody#ADAPTER", tag = 2035)
  public final GetMessageInfoByIndexV2RequestBody get_message_info_by_index_v2_body;
  @SerializedName("mark_message_body")
  @WireField(adapter = "com.bytedance.im.core.proto.MarkMessageRequestBody#ADAPTER", tag = 2036)
  public final MarkMessageRequestBody mark_message_body;
  @SerializedName("pull_mark_message_body")
  @WireField(adapter = "com.bytedance.im.core.proto.PullMarkMessageRequestBody#ADAPTER", tag = 2037)
  public final PullMarkMessageRequestBody pull_mark_message_body;
  /**
   * This field, message_by_init, and the mark_msg_ and batch_unmark_message fields lack the _body
   * suffix used elsewhere. The JSON key and the Builder field use the same spelling, so name-based
   * lookups must use it exactly.
   */
  @SerializedName("batch_get_conversation_participants_readindex")
  @WireField(adapter = "com.bytedance.im.core.proto.BatchGetConversationParticipantsReadIndexRequestBody#ADAPTER", tag = 2038)
  public final BatchGetConversationParticipantsReadIndexRequestBody batch_get_conversation_participants_readindex;
  @SerializedName("get_recent_message_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetRecentMessageReqBody#ADAPTER", tag = 2039)
  public final GetRecentMessageReqBody get_recent_message_body;
  @SerializedName("get_cmd_message_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetCmdMessageReqBody#ADAPTER", tag = 2040)
  public final GetCmdMessageReqBody get_cmd_message_body;
  @SerializedName("get_message_info_by_index_v2_range_body")
  @WireField(adapter = "com.bytedance.im.core.proto.GetMessageInfoByIndexV2RangeRequestBody#ADAPTER", tag = 2041)
  public final GetMessageInfoByIndexV2RangeRequestBody get_message_info_by_index_v2_range_body;
  @SerializedName("message_by_init")
  @WireField(adapter = "com.bytedance.im.core.proto.MessageByInitRequestBody#ADAPTER", tag = 2043)
  public final MessageByInitRequestBody message_by_init;
  @SerializedName("previewer_messages_in_conversation_body")
  @WireField(adapter = "com.bytedance.im.core.proto.PreviewerMessagesInConversationRequestBody#ADAPTER", tag = 2044)
  public final PreviewerMessagesInConversationRequestBody previewer_messages_in_conversation_body;
  @SerializedName("previewer_get_conversation_info_list_body")
  @WireField(adapter = "com.bytedance.im.core.proto.PreviewerGetConversationInfoListRequestBody#ADAPTER", tag = 2045)
  public final PreviewerGetConversationInfoListRequestBody previewer_get_conversation_info_list_body;
  /**
   * From tag 2054 on, keys are at least 2054 times 8 plus 2, which is 16434. That is past 16383,
   * the largest two-byte varint, so each of these fields takes a three-byte key. Tags 2000 to 2045
   * still fit in two bytes (2045 times 8 plus 2 is 16362).
   */
  @SerializedName("mark_msg_unread_count_report")
  @WireField(adapter = "com.bytedance.im.core.proto.MarkMsgUnreadCountReportRequestBody#ADAPTER", tag = 2054)
  public final MarkMsgUnreadCountReportRequestBody mark_msg_unread_count_report;
  @SerializedName("mark_msg_get_unread_count")
  @WireField(adapter = "com.bytedance.im.core.proto.MarkMsgGetUnreadCountRequestBody#ADAPTER", tag = 2055)
  public final MarkMsgGetUnreadCountRequestBody mark_msg_get_unread_count;
  @SerializedName("batch_unmark_message")
  @WireField(adapter = "com.bytedance.im.core.proto.BatchUnmarkMessageRequestBody#ADAPTER", tag = 2056)
  public final BatchUnmarkMessageRequestBody batch_unmark_message;
  @SerializedName("client_batch_ack_body")
  @WireField(adapter = "com.bytedance.im.core.proto.ClientBatchACKRequestBody#ADAPTER", tag = 2057)
  public final ClientBatchACKRequestBody client_batch_ack_body;
  /**
   * Tag 2103 on the next field is the highest tag handled by name. A larger tag can still travel
   * as an extension once an adapter for it is in ExtensionAdapterRegistry.extensionAdapters.
   */
  @SerializedName("conversation_message_search_body")
  @WireField(adapter = "com.bytedance.im.core.proto.ConversationMessageSearchRequestBody#ADAPTER", tag = 2102)
  public final ConversationMessageSearchRequestBody conversation_message_search_body;
  @SerializedName("conversation_message_pre_view_body")
  @WireField(adapter = "com.bytedance.im.core.proto.ConversationMessagePreViewRequestBody#ADAPTER", tag = 2103)
  public final ConversationMessagePreViewRequestBody conversation_message_pre_view_body;

  /**
   * Constructor for callers with no unknown fields. It forwards to the full constructor with
   * ByteString.EMPTY, so encode appends zero trailing bytes for unknown fields. Both maps are
   * passed on by reference.
   */
  public RequestBody(SendMessageRequestBody send_message_body, MessagesPerUserRequestBody messages_per_user_body, MessagesPerUserInitV2RequestBody messages_per_user_init_v2_body, CheckMessagePerUserRequestBody check_messages_per_user_body, GetMessageByIdRequestBody get_message_by_id_body, MessagesInConversationRequestBody messages_in_conversation_body, GetMessagesCheckInfoInConversationRequestBody get_messages_checkinfo_in_conversation_body, SendUserActionRequestBody send_user_action_body, DeleteConversationRequestBody delete_conversation_body, MarkConversationReadRequestBody mark_conversation_read_body, ConversationParticipantsListRequestBody conversation_participants_body, BatchMarkConversationReadRequestBody batch_mark_read_body, DissolveConversationRequestBody dissolve_conversation_body, GetConversationsCheckInfoRequestBody get_conversations_checkinfo_body, GetConversationInfoV2RequestBody get_conversation_info_v2_body, CreateConversationV2RequestBody create_conversation_v2_body, GetConversationInfoListV2RequestBody get_conversation_info_list_v2_body, ConversationsPerUserByFavoriteV2RequestBody get_conversation_info_list_by_favorite_v2_body, ConversationsPerUserByTopV2RequestBody get_conversation_info_list_by_top_v2_body, ConversationAddParticipantsRequestBody conversation_add_participants_body, ConversationRemoveParticipantsRequestBody conversation_remove_participants_body, ConversationLeaveRequestBody leave_conversation_body, UpdateConversationParticipantRequestBody update_conversation_participant_body, BatchUpdateConversationParticipantRequestBody batch_update_conversation_participant_body, DeleteMessageRequestBody delete_message_body, RecallMessageRequestBody recall_message_body, ModifyMessagePropertyRequestBody modify_message_property_body, SetConversationCoreInfoRequestBody set_conversation_core_info_body, UpsertConversationCoreExtInfoRequestBody upsert_conversation_core_ext_info_body, SetConversationSettingInfoRequestBody set_conversation_setting_info_body, UpsertConversationSettingExtInfoRequestBody upsert_conversation_setting_ext_info_body, GetStrangerConversationListRequestBody get_stranger_conversation_body, GetStrangerMessagesRequestBody get_stranger_messages_body, DeleteStrangerMessageRequestBody delete_stranger_message_body, DeleteStrangerConversationRequestBody delete_stranger_conversation_body, DeleteStrangerAllConversationRequestBody delete_stranger_all_conversation_body, MarkStrangerConversationReadRequestBody mark_stranger_conversation_read_body, MarkStrangerAllConversationReadRequestBody mark_stranger_all_conversation_read_body, GetConversationParticipantsReadIndexV3RequestBody participants_read_index_body, GetConversationParticipantsMinIndexV3RequestBody participants_min_index_body, GetTicketRequestBody get_ticket_body, GetUserConversationListRequestBody get_conversation_list_body, BroadcastUserCounterRequestBody broadcast_user_counter_body, ClientACKRequestBody client_ack_body, ReportClientMetricsRequestBody report_client_metrics_body, GetConfigsRequestBody get_configs_body, UnReadCountReportRequestBody unread_count_report_body, BlockMembersRequestBody block_members_body, BlockConversationRequestBody block_conversation_body, SendMessageP2PRequestBody send_message_p2p_body, GetMessageInfoByIndexV2RequestBody get_message_info_by_index_v2_body, MarkMessageRequestBody mark_message_body, PullMarkMessageRequestBody pull_mark_message_body, BatchGetConversationParticipantsReadIndexRequestBody batch_get_conversation_participants_readindex, GetRecentMessageReqBody get_recent_message_body, GetCmdMessageReqBody get_cmd_message_body, GetMessageInfoByIndexV2RangeRequestBody get_message_info_by_index_v2_range_body, MessageByInitRequestBody message_by_init, PreviewerMessagesInConversationRequestBody previewer_messages_in_conversation_body, PreviewerGetConversationInfoListRequestBody previewer_get_conversation_info_list_body, MarkMsgUnreadCountReportRequestBody mark_msg_unread_count_report, MarkMsgGetUnreadCountRequestBody mark_msg_get_unread_count, BatchUnmarkMessageRequestBody batch_unmark_message, ClientBatchACKRequestBody client_batch_ack_body, ConversationMessageSearchRequestBody conversation_message_search_body, ConversationMessagePreViewRequestBody conversation_message_pre_view_body, HashMap<Integer, Pair<ProtoAdapter, Message>> extensions, HashMap<String, Object> extensionMsgs) {
    // Every sub-body parameter has its own distinct type, and the two maps differ in their generic
    // types, so a misplaced argument in this long list fails to compile instead of silently
    // swapping fields.
    this(send_message_body, messages_per_user_body, messages_per_user_init_v2_body, check_messages_per_user_body, get_message_by_id_body, messages_in_conversation_body, get_messages_checkinfo_in_conversation_body, send_user_action_body, delete_conversation_body, mark_conversation_read_body, conversation_participants_body, batch_mark_read_body, dissolve_conversation_body, get_conversations_checkinfo_body, get_conversation_info_v2_body, create_conversation_v2_body, get_conversation_info_list_v2_body, get_conversation_info_list_by_favorite_v2_body, get_conversation_info_list_by_top_v2_body, conversation_add_participants_body, conversation_remove_participants_body, leave_conversation_body, update_conversation_participant_body, batch_update_conversation_participant_body, delete_message_body, recall_message_body, modify_message_property_body, set_conversation_core_info_body, upsert_conversation_core_ext_info_body, set_conversation_setting_info_body, upsert_conversation_setting_ext_info_body, get_stranger_conversation_body, get_stranger_messages_body, delete_stranger_message_body, delete_stranger_conversation_body, delete_stranger_all_conversation_body, mark_stranger_conversation_read_body, mark_stranger_all_conversation_read_body, participants_read_index_body, participants_min_index_body, get_ticket_body, get_conversation_list_body, broadcast_user_counter_body, client_ack_body, report_client_metrics_body, get_configs_body, unread_count_report_body, block_members_body, block_conversation_body, send_message_p2p_body, get_message_info_by_index_v2_body, mark_message_body, pull_mark_message_body, batch_get_conversation_participants_readindex, get_recent_message_body, get_cmd_message_body, get_message_info_by_index_v2_range_body, message_by_init, previewer_messages_in_conversation_body, previewer_get_conversation_info_list_body, mark_msg_unread_count_report, mark_msg_get_unread_count, batch_unmark_message, client_batch_ack_body, conversation_message_search_body, conversation_message_pre_view_body, extensions, extensionMsgs, ByteString.EMPTY);
  }

  /**
   * Returns the message stored under extension tag i, the second element of its pair, or null when
   * no entry exists. The map is read twice, once for the check and once for the value. Because T
   * is erased, the cast is not checked here at run time; a caller that asks for the wrong message
   * type gets a ClassCastException at its own assignment, outside this method.
   */
  public <T> T getExtension(int i) {
    if (extensions.get(Integer.valueOf(i)) != null) {
      try {
        return (T) this.extensions.get(Integer.valueOf(i)).second;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Reached both for a missing tag and, after the stack trace is printed, for any exception
    // raised while reading the entry.
    return null;
  }

  @Override
  public String toString() {
    // Joins the result of AppUtils.newBuilderWithString("RequestBody") with the Gson JSON of this
    // object. Under Gson's default settings, null sub-bodies are omitted, the transient extensions
    // map is left out, and extensionMsgs is included. Every set sub-message is serialized in full,
    // so the text grows with the request.
    return AppUtils.newBuilderWithString("RequestBody").append(GsonHolder.GSON.toJson(this).toString()).toString();
  }

  /**
   * Full constructor that every path ends in, including the other constructor and Builder.build.
   * It passes ADAPTER and unknownFields to Message, then stores each argument as given:
   * sub-messages are neither copied nor checked. Both maps are kept by reference, so later changes
   * to a builder's maps show through in messages it already built.
   */
  public RequestBody(SendMessageRequestBody send_message_body, MessagesPerUserRequestBody messages_per_user_body, MessagesPerUserInitV2RequestBody messages_per_user_init_v2_body, CheckMessagePerUserRequestBody check_messages_per_user_body, GetMessageByIdRequestBody get_message_by_id_body, MessagesInConversationRequestBody messages_in_conversation_body, GetMessagesCheckInfoInConversationRequestBody get_messages_checkinfo_in_conversation_body, SendUserActionRequestBody send_user_action_body, DeleteConversationRequestBody delete_conversation_body, MarkConversationReadRequestBody mark_conversation_read_body, ConversationParticipantsListRequestBody conversation_participants_body, BatchMarkConversationReadRequestBody batch_mark_read_body, DissolveConversationRequestBody dissolve_conversation_body, GetConversationsCheckInfoRequestBody get_conversations_checkinfo_body, GetConversationInfoV2RequestBody get_conversation_info_v2_body, CreateConversationV2RequestBody create_conversation_v2_body, GetConversationInfoListV2RequestBody get_conversation_info_list_v2_body, ConversationsPerUserByFavoriteV2RequestBody get_conversation_info_list_by_favorite_v2_body, ConversationsPerUserByTopV2RequestBody get_conversation_info_list_by_top_v2_body, ConversationAddParticipantsRequestBody conversation_add_participants_body, ConversationRemoveParticipantsRequestBody conversation_remove_participants_body, ConversationLeaveRequestBody leave_conversation_body, UpdateConversationParticipantRequestBody update_conversation_participant_body, BatchUpdateConversationParticipantRequestBody batch_update_conversation_participant_body, DeleteMessageRequestBody delete_message_body, RecallMessageRequestBody recall_message_body, ModifyMessagePropertyRequestBody modify_message_property_body, SetConversationCoreInfoRequestBody set_conversation_core_info_body, UpsertConversationCoreExtInfoRequestBody upsert_conversation_core_ext_info_body, SetConversationSettingInfoRequestBody set_conversation_setting_info_body, UpsertConversationSettingExtInfoRequestBody upsert_conversation_setting_ext_info_body, GetStrangerConversationListRequestBody get_stranger_conversation_body, GetStrangerMessagesRequestBody get_stranger_messages_body, DeleteStrangerMessageRequestBody delete_stranger_message_body, DeleteStrangerConversationRequestBody delete_stranger_conversation_body, DeleteStrangerAllConversationRequestBody delete_stranger_all_conversation_body, MarkStrangerConversationReadRequestBody mark_stranger_conversation_read_body, MarkStrangerAllConversationReadRequestBody mark_stranger_all_conversation_read_body, GetConversationParticipantsReadIndexV3RequestBody participants_read_index_body, GetConversationParticipantsMinIndexV3RequestBody participants_min_index_body, GetTicketRequestBody get_ticket_body, GetUserConversationListRequestBody get_conversation_list_body, BroadcastUserCounterRequestBody broadcast_user_counter_body, ClientACKRequestBody client_ack_body, ReportClientMetricsRequestBody report_client_metrics_body, GetConfigsRequestBody get_configs_body, UnReadCountReportRequestBody unread_count_report_body, BlockMembersRequestBody block_members_body, BlockConversationRequestBody block_conversation_body, SendMessageP2PRequestBody send_message_p2p_body, GetMessageInfoByIndexV2RequestBody get_message_info_by_index_v2_body, MarkMessageRequestBody mark_message_body, PullMarkMessageRequestBody pull_mark_message_body, BatchGetConversationParticipantsReadIndexRequestBody batch_get_conversation_participants_readindex, GetRecentMessageReqBody get_recent_message_body, GetCmdMessageReqBody get_cmd_message_body, GetMessageInfoByIndexV2RangeRequestBody get_message_info_by_index_v2_range_body, MessageByInitRequestBody message_by_init, PreviewerMessagesInConversationRequestBody previewer_messages_in_conversation_body, PreviewerGetConversationInfoListRequestBody previewer_get_conversation_info_list_body, MarkMsgUnreadCountReportRequestBody mark_msg_unread_count_report, MarkMsgGetUnreadCountRequestBody mark_msg_get_unread_count, BatchUnmarkMessageRequestBody batch_unmark_message, ClientBatchACKRequestBody client_batch_ack_body, ConversationMessageSearchRequestBody conversation_message_search_body, ConversationMessagePreViewRequestBody conversation_message_pre_view_body, HashMap<Integer, Pair<ProtoAdapter, Message>> extensions, HashMap<String, Object> extensionMsgs, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Null is accepted for any sub-body and means absent.
    this.send_message_body = send_message_body;
    this.messages_per_user_body = messages_per_user_body;
    this.messages_per_user_init_v2_body = messages_per_user_init_v2_body;
    this.check_messages_per_user_body = check_messages_per_user_body;
    this.get_message_by_id_body = get_message_by_id_body;
    this.messages_in_conversation_body = messages_in_conversation_body;
    this.get_messages_checkinfo_in_conversation_body = get_messages_checkinfo_in_conversation_body;
    this.send_user_action_body = send_user_action_body;
    this.delete_conversation_body = delete_conversation_body;
    this.mark_conversation_read_body = mark_conversation_read_body;
    this.conversation_participants_body = conversation_participants_body;
    this.batch_mark_read_body = batch_mark_read_body;
    this.dissolve_conversation_body = dissolve_conversation_body;
    this.get_conversations_checkinfo_body = get_conversations_checkinfo_body;
    this.get_conversation_info_v2_body = get_conversation_info_v2_body;
    this.create_conversation_v2_body = create_conversation_v2_body;
    this.get_conversation_info_list_v2_body = get_conversation_info_list_v2_body;
    this.get_conversation_info_list_by_favorite_v2_body = get_conversation_info_list_by_favorite_v2_body;
    this.get_conversation_info_list_by_top_v2_body = get_conversation_info_list_by_top_v2_body;
    this.conversation_add_participants_body = conversation_add_participants_body;
    this.conversation_remove_participants_body = conversation_remove_participants_body;
    this.leave_conversation_body = leave_conversation_body;
    this.update_conversation_participant_body = update_conversation_participant_body;
    this.batch_update_conversation_participant_body = batch_update_conversation_participant_body;
    this.delete_message_body = delete_message_body;
    this.recall_message_body = recall_message_body;
    this.modify_message_property_body = modify_message_property_body;
    this.set_conversation_core_info_body = set_conversation_core_info_body;
    this.upsert_conversation_core_ext_info_body = upsert_conversation_core_ext_info_body;
    this.set_conversation_setting_info_body = set_conversation_setting_info_body;
    this.upsert_conversation_setting_ext_info_body = upsert_conversation_setting_ext_info_body;
    this.get_stranger_conversation_body = get_stranger_conversation_body;
    this.get_stranger_messages_body = get_stranger_messages_body;
    this.delete_stranger_message_body = delete_stranger_message_body;
    this.delete_stranger_conversation_body = delete_stranger_conversation_body;
    this.delete_stranger_all_conversation_body = delete_stranger_all_conversation_body;
    this.mark_stranger_conversation_read_body = mark_stranger_conversation_read_body;
    this.mark_stranger_all_conversation_read_body = mark_stranger_all_conversation_read_body;
    this.participants_read_index_body = participants_read_index_body;
    this.participants_min_index_body = participants_min_index_body;
    this.get_ticket_body = get_ticket_body;
    this.get_conversation_list_body = get_conversation_list_body;
    this.broadcast_user_counter_body = broadcast_user_counter_body;
    this.client_ack_body = client_ack_body;
    this.report_client_metrics_body = report_client_metrics_body;
    this.get_configs_body = get_configs_body;
    this.unread_count_report_body = unread_count_report_body;
    this.block_members_body = block_members_body;
    this.block_conversation_body = block_conversation_body;
    this.send_message_p2p_body = send_message_p2p_body;
    this.get_message_info_by_index_v2_body = get_message_info_by_index_v2_body;
    this.mark_message_body = mark_message_body;
    this.pull_mark_message_body = pull_mark_message_body;
    this.batch_get_conversation_participants_readindex = batch_get_conversation_participants_readindex;
    this.get_recent_message_body = get_recent_message_body;
    this.get_cmd_message_body = get_cmd_message_body;
    this.get_message_info_by_index_v2_range_body = get_message_info_by_index_v2_range_body;
    this.message_by_init = message_by_init;
    this.previewer_messages_in_conversation_body = previewer_messages_in_conversation_body;
    this.previewer_get_conversation_info_list_body = previewer_get_conversation_info_list_body;
    this.mark_msg_unread_count_report = mark_msg_unread_count_report;
    this.mark_msg_get_unread_count = mark_msg_get_unread_count;
    this.batch_unmark_message = batch_unmark_message;
    this.client_batch_ack_body = client_batch_ack_body;
    this.conversation_message_search_body = conversation_message_search_body;
    this.conversation_message_pre_view_body = conversation_message_pre_view_body;
    // These assignments replace the maps created by the field initializers, which run before this
    // constructor body. Passing null here leaves the field null.
    this.extensions = extensions;
    this.extensionMsgs = extensionMsgs;
  }

  /**
   * Starts a Builder from this message by copying each field reference. The sub-messages are
   * immutable Wire messages, so sharing them is enough for the builder to change fields without
   * touching this message.
   */
  @Override
  public Builder newBuilder() {
    RequestBody.Builder builder = new RequestBody.Builder();
    builder.send_message_body = this.send_message_body;
    builder.messages_per_user_body = this.messages_per_user_body;
    builder.messages_per_user_init_v2_body = this.messages_per_user_init_v2_body;
    builder.check_messages_per_user_body = this.check_messages_per_user_body;
    builder.get_message_by_id_body = this.get_message_by_id_body;
    builder.messages_in_conversation_body = this.messages_in_conversation_body;
    builder.get_messages_checkinfo_in_conversation_body = this.get_messages_checkinfo_in_conversation_body;
    builder.send_user_action_body = this.send_user_action_body;
    builder.delete_conversation_body = this.delete_conversation_body;
    builder.mark_conversation_read_body = this.mark_conversation_read_body;
    builder.conversation_participants_body = this.conversation_participants_body;
    builder.batch_mark_read_body = this.batch_mark_read_body;
    builder.dissolve_conversation_body = this.dissolve_conversation_body;
    builder.get_conversations_checkinfo_body = this.get_conversations_checkinfo_body;
    builder.get_conversation_info_v2_body = this.get_conversation_info_v2_body;
    builder.create_conversation_v2_body = this.create_conversation_v2_body;
    builder.get_conversation_info_list_v2_body = this.get_conversation_info_list_v2_body;
    builder.get_conversation_info_list_by_favorite_v2_body = this.get_conversation_info_list_by_favorite_v2_body;
    builder.get_conversation_info_list_by_top_v2_body = this.get_conversation_info_list_by_top_v2_body;
    builder.conversation_add_participants_body = this.conversation_add_participants_body;
    builder.conversation_remove_participants_body = this.conversation_remove_participants_body;
    builder.leave_conversation_body = this.leave_conversation_body;
    builder.update_conversation_participant_body = this.update_conversation_participant_body;
    builder.batch_update_conversation_participant_body = this.batch_update_conversation_participant_body;
    builder.delete_message_body = this.delete_message_body;
    builder.recall_message_body = this.recall_message_body;
    builder.modify_message_property_body = this.modify_message_property_body;
    builder.set_conversation_core_info_body = this.set_conversation_core_info_body;
    builder.upsert_conversation_core_ext_info_body = this.upsert_conversation_core_ext_info_body;
    builder.set_conversation_setting_info_body = this.set_conversation_setting_info_body;
    builder.upsert_conversation_setting_ext_info_body = this.upsert_conversation_setting_ext_info_body;
    builder.get_stranger_conversation_body = this.get_stranger_conversation_body;
    builder.get_stranger_messages_body = this.get_stranger_messages_body;
    builder.delete_stranger_message_body = this.delete_stranger_message_body;
    builder.delete_stranger_conversation_body = this.delete_stranger_conversation_body;
    builder.delete_stranger_all_conversation_body = this.delete_stranger_all_conversation_body;
    builder.mark_stranger_conversation_read_body = this.mark_stranger_conversation_read_body;
    builder.mark_stranger_all_conversation_read_body = this.mark_stranger_all_conversation_read_body;
    builder.participants_read_index_body = this.participants_read_index_body;
    builder.participants_min_index_body = this.participants_min_index_body;
    builder.get_ticket_body = this.get_ticket_body;
    builder.get_conversation_list_body = this.get_conversation_list_body;
    builder.broadcast_user_counter_body = this.broadcast_user_counter_body;
    builder.client_ack_body = this.client_ack_body;
    builder.report_client_metrics_body = this.report_client_metrics_body;
    builder.get_configs_body = this.get_configs_body;
    builder.unread_count_report_body = this.unread_count_report_body;
    builder.block_members_body = this.block_members_body;
    builder.block_conversation_body = this.block_conversation_body;
    builder.send_message_p2p_body = this.send_message_p2p_body;
    builder.get_message_info_by_index_v2_body = this.get_message_info_by_index_v2_body;
    builder.mark_message_body = this.mark_message_body;
    builder.pull_mark_message_body = this.pull_mark_message_body;
    builder.batch_get_conversation_participants_readindex = this.batch_get_conversation_participants_readindex;
    builder.get_recent_message_body = this.get_recent_message_body;
    builder.get_cmd_message_body = this.get_cmd_message_body;
    builder.get_message_info_by_index_v2_range_body = this.get_message_info_by_index_v2_range_body;
    builder.message_by_init = this.message_by_init;
    builder.previewer_messages_in_conversation_body = this.previewer_messages_in_conversation_body;
    builder.previewer_get_conversation_info_list_body = this.previewer_get_conversation_info_list_body;
    builder.mark_msg_unread_count_report = this.mark_msg_unread_count_report;
    builder.mark_msg_get_unread_count = this.mark_msg_get_unread_count;
    builder.batch_unmark_message = this.batch_unmark_message;
    builder.client_batch_ack_body = this.client_batch_ack_body;
    builder.conversation_message_search_body = this.conversation_message_search_body;
    builder.conversation_message_pre_view_body = this.conversation_message_pre_view_body;
    // The builder receives the same map objects, not copies. addExtension on the returned builder
    // therefore also inserts into this message's extensions and extensionMsgs. Redact assigns a
    // fresh copy to builder.extensions when any adapter is registered.
    builder.extensions = this.extensions;
    // The builder field is named extensionMessages; it receives this message's extensionMsgs map.
    builder.extensionMessages = this.extensionMsgs;
    // Carries the raw unknown-field bytes over, so a message rebuilt from this builder re-encodes
    // fields this class does not name. Redact clears them afterwards.
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }

  /**
   * Known tags map to typed fields. Any other tag is looked up in the static extensionAdapters
   * map, which is shared by the whole process whichever instance of this adapter is in use. Adding
   * or removing an entry changes how later decode, encode and encodedSize calls treat every
   * RequestBody. A tag must be registered before a message carrying it is decoded; otherwise that
   * field lands in unknown fields instead of extensions.
   */
  public static final class ExtensionAdapterRegistry extends ProtoAdapter<RequestBody> {
    /**
     * Maps a field tag to the adapter for the message carried under it. The raw types mean nothing
     * checks that an adapter yields a Message; decode casts its result. A key equal to a named tag
     * is never consulted by decode, because the switch matches the named case first.
     */
    public static HashMap<Integer, ProtoAdapter> extensionAdapters = new HashMap();

    /**
     * LENGTH_DELIMITED lets RequestBody be embedded in another message as a length-prefixed field.
     * RequestBody.class is the Java type this adapter reports.
     */
    public ExtensionAdapterRegistry() {
      super(FieldEncoding.LENGTH_DELIMITED, RequestBody.class);
    }

    /**
     * Reads one RequestBody from the reader's current position. The token from beginMessage must
     * go back to endMessage, so the two calls bracket the loop. nextTag returns -1 once this
     * message's bytes are used up. Each named tag passes the reader to that sub-message's adapter,
     * which consumes exactly one field. If a tag occurs twice, the plain assignment keeps the
     * later value and drops the earlier one instead of merging them.
     */
    @Override
    public RequestBody decode(ProtoReader reader) throws IOException {
      // A fresh builder for each call, so values from different decodes never mix. Its maps start
      // empty and are handed to the built message.
      RequestBody.Builder builder = new RequestBody.Builder();
      long beginMessage = reader.beginMessage();

      int nextTag;
      while ((nextTag = reader.nextTag()) != -1) {
        switch (nextTag) {
          // Case labels repeat the @WireField tags. If a label and an annotation drift apart, the
          // bytes go to the wrong adapter or fall to the default branch.
          case 100:
            builder.send_message_body = SendMessageRequestBody.ADAPTER.decode(reader);
            break;
          case 200:
            builder.messages_per_user_body = MessagesPerUserRequestBody.ADAPTER.decode(reader);
            break;
          case 203:
            builder.messages_per_user_init_v2_body = MessagesPerUserInitV2RequestBody.ADAPTER.decode(reader);
            break;
          case 210:
            builder.check_messages_per_user_body = CheckMessagePerUserRequestBody.ADAPTER.decode(reader);
            break;
          case 211:
            builder.get_message_by_id_body = GetMessageByIdRequestBody.ADAPTER.decode(reader);
            break;
          case 301:
            builder.messages_in_conversation_body = MessagesInConversationRequestBody.ADAPTER.decode(reader);
            break;
          case 302:
            builder.get_messages_checkinfo_in_conversation_body = GetMessagesCheckInfoInConversationRequestBody.ADAPTER.decode(reader);
            break;
          case 410:
            builder.send_user_action_body = SendUserActionRequestBody.ADAPTER.decode(reader);
            break;
          case 603:
            builder.delete_conversation_body = DeleteConversationRequestBody.ADAPTER.decode(reader);
            break;
          case 604:
            builder.mark_conversation_read_body = MarkConversationReadRequestBody.ADAPTER.decode(reader);
            break;
          case 605:
            builder.conversation_participants_body = ConversationParticipantsListRequestBody.ADAPTER.decode(reader);
            break;
          // Here tags 608 to 612 come before 613 to 615 in numeric order, unlike the field
          // declarations and encode. Case order has no effect on which branch a tag takes.
          case 608:
            builder.get_conversation_info_v2_body = GetConversationInfoV2RequestBody.ADAPTER.decode(reader);
            break;
          case 609:
            builder.create_conversation_v2_body = CreateConversationV2RequestBody.ADAPTER.decode(reader);
            break;
          case 610:
            builder.get_conversation_info_list_v2_body = GetConversationInfoListV2RequestBody.ADAPTER.decode(reader);
            break;
          case 611:
            builder.get_conversation_info_list_by_favorite_v2_body = ConversationsPerUserByFavoriteV2RequestBody.ADAPTER.decode(reader);
            break;
          case 612:
            builder.get_conversation_info_list_by_top_v2_body = ConversationsPerUserByTopV2RequestBody.ADAPTER.decode(reader);
            break;
          case 613:
            builder.batch_mark_read_body = BatchMarkConversationReadRequestBody.ADAPTER.decode(reader);
            break;
          case 614:
            builder.dissolve_conversation_body = DissolveConversationRequestBody.ADAPTER.decode(reader);
            break;
          case 615:
            builder.get_conversations_checkinfo_body = GetConversationsCheckInfoRequestBody.ADAPTER.decode(reader);
            break;
          case 650:
            builder.conversation_add_participants_body = ConversationAddParticipantsRequestBody.ADAPTER.decode(reader);
            break;
          case 651:
            builder.conversation_remove_participants_body = ConversationRemoveParticipantsRequestBody.ADAPTER.decode(reader);
            break;
          case 652:
            builder.leave_conversation_body = ConversationLeaveRequestBody.ADAPTER.decode(reader);
            break;
          case 655:
            builder.update_conversation_participant_body = UpdateConversationParticipantRequestBody.ADAPTER.decode(reader);
            break;
          case 656:
            builder.batch_update_conversation_participant_body = BatchUpdateConversationParticipantRequestBody.ADAPTER.decode(reader);
            break;
          case 701:
            builder.delete_message_body = DeleteMessageRequestBody.ADAPTER.decode(reader);
            break;
          case 702:
            builder.recall_message_body = RecallMessageRequestBody.ADAPTER.decode(reader);
            break;
          case 705:
            builder.modify_message_property_body = ModifyMessagePropertyRequestBody.ADAPTER.decode(reader);
            break;
          case 902:
            builder.set_conversation_core_info_body = SetConversationCoreInfoRequestBody.ADAPTER.decode(reader);
            break;
          case 904:
            builder.upsert_conversation_core_ext_info_body = UpsertConversationCoreExtInfoRequestBody.ADAPTER.decode(reader);
            break;
          case 921:
            builder.set_conversation_setting_info_body = SetConversationSettingInfoRequestBody.ADAPTER.decode(reader);
            break;
          case 922:
            builder.upsert_conversation_setting_ext_info_body = UpsertConversationSettingExtInfoRequestBody.ADAPTER.decode(reader);
            break;
          case 1000:
            builder.get_stranger_conversation_body = GetStrangerConversationListRequestBody.ADAPTER.decode(reader);
            break;
          case 1001:
            builder.get_stranger_messages_body = GetStrangerMessagesRequestBody.ADAPTER.decode(reader);
            break;
          case 1002:
            builder.delete_stranger_message_body = DeleteStrangerMessageRequestBody.ADAPTER.decode(reader);
            break;
          case 1003:
            builder.delete_stranger_conversation_body = DeleteStrangerConversationRequestBody.ADAPTER.decode(reader);
            break;
          case 1004:
            builder.delete_stranger_all_conversation_body = DeleteStrangerAllConversationRequestBody.ADAPTER.decode(reader);
            break;
          case 1005:
            builder.mark_stranger_conversation_read_body = MarkStrangerConversationReadRequestBody.ADAPTER.decode(reader);
            break;
          case 1006:
            builder.mark_stranger_all_conversation_read_body = MarkStrangerAllConversationReadRequestBody.ADAPTER.decode(reader);
            break;
          case 2000:
            builder.participants_read_index_body = GetConversationParticipantsReadIndexV3RequestBody.ADAPTER.decode(reader);
            break;
          case 2001:
            builder.participants_min_index_body = GetConversationParticipantsMinIndexV3RequestBody.ADAPTER.decode(reader);
            break;
          case 2005:
            builder.get_ticket_body = GetTicketRequestBody.ADAPTER.decode(reader);
            break;
          case 2006:
            builder.get_conversation_list_body = GetUserConversationListRequestBody.ADAPTER.decode(reader);
            break;
          case 2009:
            builder.broadcast_user_counter_body = BroadcastUserCounterRequestBody.ADAPTER.decode(reader);
            break;
          case 2010:
            builder.client_ack_body = ClientACKRequestBody.ADAPTER.decode(reader);
            break;
          case 2016:
            builder.report_client_metrics_body = ReportClientMetricsRequestBody.ADAPTER.decode(reader);
            break;
          case 2017:
            builder.get_configs_body = GetConfigsRequestBody.ADAPTER.decode(reader);
            break;
          case 2018:
            builder.unread_count_report_body = UnReadCountReportRequestBody.ADAPTER.decode(reader);
            break;
          case 2019:
            builder.block_members_body = BlockMembersRequestBody.ADAPTER.decode(reader);
            break;
          case 2020:
            builder.block_conversation_body = BlockConversationRequestBody.ADAPTER.decode(reader);
            break;
          case 2031:
            builder.send_message_p2p_body = SendMessageP2PRequestBody.ADAPTER.decode(reader);
            break;
          case 2035:
            builder.get_message_info_by_index_v2_body = GetMessageInfoByIndexV2RequestBody.ADAPTER.decode(reader);
            break;
          case 2036:
            builder.mark_message_body = MarkMessageRequestBody.ADAPTER.decode(reader);
            break;
          case 2037:
            builder.pull_mark_message_body = PullMarkMessageRequestBody.ADAPTER.decode(reader);
            break;
          case 2038:
            builder.batch_get_conversation_participants_readindex = BatchGetConversationParticipantsReadIndexRequestBody.ADAPTER.decode(reader);
            break;
          case 2039:
            builder.get_recent_message_body = GetRecentMessageReqBody.ADAPTER.decode(reader);
            break;
          case 2040:
            builder.get_cmd_message_body = GetCmdMessageReqBody.ADAPTER.decode(reader);
            break;
          case 2041:
            builder.get_message_info_by_index_v2_range_body = GetMessageInfoByIndexV2RangeRequestBody.ADAPTER.decode(reader);
            break;
          case 2043:
            builder.message_by_init = MessageByInitRequestBody.ADAPTER.decode(reader);
            break;
          case 2044:
            builder.previewer_messages_in_conversation_body = PreviewerMessagesInConversationRequestBody.ADAPTER.decode(reader);
            break;
          case 2045:
            builder.previewer_get_conversation_info_list_body = PreviewerGetConversationInfoListRequestBody.ADAPTER.decode(reader);
            break;
          case 2054:
            builder.mark_msg_unread_count_report = MarkMsgUnreadCountReportRequestBody.ADAPTER.decode(reader);
            break;
          case 2055:
            builder.mark_msg_get_unread_count = MarkMsgGetUnreadCountRequestBody.ADAPTER.decode(reader);
            break;
          case 2056:
            builder.batch_unmark_message = BatchUnmarkMessageRequestBody.ADAPTER.decode(reader);
            break;
          case 2057:
            builder.client_batch_ack_body = ClientBatchACKRequestBody.ADAPTER.decode(reader);
            break;
          case 2102:
            builder.conversation_message_search_body = ConversationMessageSearchRequestBody.ADAPTER.decode(reader);
            break;
          case 2103:
            builder.conversation_message_pre_view_body = ConversationMessagePreViewRequestBody.ADAPTER.decode(reader);
            break;
          // Tags that match no case and have no registered adapter are added to the builder as
          // unknown fields. They are therefore kept in unknownFields() of the decoded message
          // and in any later encoding of it.
          default:
            // other tags are decoded only when an extension adapter is registered for them
            if (ExtensionAdapterRegistry.extensionAdapters.get(nextTag) != null) {
              // The registry is queried three times for the same tag. The decoded value is cast to
              // Message because the map is raw. addExtension files it under nextTag, with the
              // registry's adapter, and under the message's simple class name. For example, with
              // an adapter registered for tag 3000, an incoming field 3000 yields
              // extensions.get(3000) holding that adapter and message, and getExtension(3000)
              // returns the message.
              builder.addExtension(nextTag, ExtensionAdapterRegistry.extensionAdapters.get(nextTag), (Message) ExtensionAdapterRegistry.extensionAdapters.get(nextTag).decode(reader));
            } else {
              // peekFieldEncoding reports the wire type of the current field without consuming it.
              // Its raw adapter then reads the value as a varint, fixed32, fixed64 or
              // length-delimited ByteString, so the field is consumed even though nothing here
              // understands it.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              // The value goes into the builder's unknown-field buffer together with its tag and
              // encoding, so encode writes it back out later.
              builder.addUnknownField(nextTag, fieldEncoding, value);
            }
            break;
        }
      }

      // Checks that the reader is at the end of this message and restores the enclosing limit. A
      // caller decoding a parent message then continues at its next field.
      reader.endMessage(beginMessage);
      // build hands the builder's fields, both maps and the buffered unknown fields to the full
      // constructor.
      return builder.build();
    }

    /**
     * Writes the non-null named fields in declaration order, then extensions, then unknown fields.
     * encodedSize must report exactly the number of bytes written here, because a parent message
     * writes that count as this message's length prefix.
     */
    @Override
    public void encode(ProtoWriter writer, RequestBody value) throws IOException {
      // Each call uses the same tag as the matching decode case, and a null value writes nothing.
      SendMessageRequestBody.ADAPTER.encodeWithTag(writer, 100, value.send_message_body);
      MessagesPerUserRequestBody.ADAPTER.encodeWithTag(writer, 200, value.messages_per_user_body);
      MessagesPerUserInitV2RequestBody.ADAPTER.encodeWithTag(writer, 203, value.messages_per_user_init_v2_body);
      CheckMessagePerUserRequestBody.ADAPTER.encodeWithTag(writer, 210, value.check_messages_per_user_body);
      GetMessageByIdRequestBody.ADAPTER.encodeWithTag(writer, 211, value.get_message_by_id_body);
      MessagesInConversationRequestBody.ADAPTER.encodeWithTag(writer, 301, value.messages_in_conversation_body);
      GetMessagesCheckInfoInConversationRequestBody.ADAPTER.encodeWithTag(writer, 302, value.get_messages_checkinfo_in_conversation_body);
      SendUserActionRequestBody.ADAPTER.encodeWithTag(writer, 410, value.send_user_action_body);
      DeleteConversationRequestBody.ADAPTER.encodeWithTag(writer, 603, value.delete_conversation_body);
      MarkConversationReadRequestBody.ADAPTER.encodeWithTag(writer, 604, value.mark_conversation_read_body);
      ConversationParticipantsListRequestBody.ADAPTER.encodeWithTag(writer, 605, value.conversation_participants_body);
      // Tags 613 to 615 are written before 608 to 612, following declaration order. Any protobuf
      // decoder, including decode above, accepts them in this order.
      BatchMarkConversationReadRequestBody.ADAPTER.encodeWithTag(writer, 613, value.batch_mark_read_body);
      DissolveConversationRequestBody.ADAPTER.encodeWithTag(writer, 614, value.dissolve_conversation_body);
      GetConversationsCheckInfoRequestBody.ADAPTER.encodeWithTag(writer, 615, value.get_conversations_checkinfo_body);
      GetConversationInfoV2RequestBody.ADAPTER.encodeWithTag(writer, 608, value.get_conversation_info_v2_body);
      CreateConversationV2RequestBody.ADAPTER.encodeWithTag(writer, 609, value.create_conversation_v2_body);
      GetConversationInfoListV2RequestBody.ADAPTER.encodeWithTag(writer, 610, value.get_conversation_info_list_v2_body);
      ConversationsPerUserByFavoriteV2RequestBody.ADAPTER.encodeWithTag(writer, 611, value.get_conversation_info_list_by_favorite_v2_body);
      ConversationsPerUserByTopV2RequestBody.ADAPTER.encodeWithTag(writer, 612, value.get_conversation_info_list_by_top_v2_body);
      ConversationAddParticipantsRequestBody.ADAPTER.encodeWithTag(writer, 650, value.conversation_add_participants_body);
      ConversationRemoveParticipantsRequestBody.ADAPTER.encodeWithTag(writer, 651, value.conversation_remove_participants_body);
      ConversationLeaveRequestBody.ADAPTER.encodeWithTag(writer, 652, value.leave_conversation_body);
      UpdateConversationParticipantRequestBody.ADAPTER.encodeWithTag(writer, 655, value.update_conversation_participant_body);
      BatchUpdateConversationParticipantRequestBody.ADAPTER.encodeWithTag(writer, 656, value.batch_update_conversation_participant_body);
      DeleteMessageRequestBody.ADAPTER.encodeWithTag(writer, 701, value.delete_message_body);
      RecallMessageRequestBody.ADAPTER.encodeWithTag(writer, 702, value.recall_message_body);
      ModifyMessagePropertyRequestBody.ADAPTER.encodeWithTag(writer, 705, value.modify_message_property_body);
      SetConversationCoreInfoRequestBody.ADAPTER.encodeWithTag(writer, 902, value.set_conversation_core_info_body);
      UpsertConversationCoreExtInfoRequestBody.ADAPTER.encodeWithTag(writer, 904, value.upsert_conversation_core_ext_info_body);
      SetConversationSettingInfoRequestBody.ADAPTER.encodeWithTag(writer, 921, value.set_conversation_setting_info_body);
      UpsertConversationSettingExtInfoRequestBody.ADAPTER.encodeWithTag(writer, 922, value.upsert_conversation_setting_ext_info_body);
      GetStrangerConversationListRequestBody.ADAPTER.encodeWithTag(writer, 1000, value.get_stranger_conversation_body);
      GetStrangerMessagesRequestBody.ADAPTER.encodeWithTag(writer, 1001, value.get_stranger_messages_body);
      DeleteStrangerMessageRequestBody.ADAPTER.encodeWithTag(writer, 1002, value.delete_stranger_message_body);
      DeleteStrangerConversationRequestBody.ADAPTER.encodeWithTag(writer, 1003, value.delete_stranger_conversation_body);
      DeleteStrangerAllConversationRequestBody.ADAPTER.encodeWithTag(writer, 1004, value.delete_stranger_all_conversation_body);
      MarkStrangerConversationReadRequestBody.ADAPTER.encodeWithTag(writer, 1005, value.mark_stranger_conversation_read_body);
      MarkStrangerAllConversationReadRequestBody.ADAPTER.encodeWithTag(writer, 1006, value.mark_stranger_all_conversation_read_body);
      GetConversationParticipantsReadIndexV3RequestBody.ADAPTER.encodeWithTag(writer, 2000, value.participants_read_index_body);
      GetConversationParticipantsMinIndexV3RequestBody.ADAPTER.encodeWithTag(writer, 2001, value.participants_min_index_body);
      GetTicketRequestBody.ADAPTER.encodeWithTag(writer, 2005, value.get_ticket_body);
      GetUserConversationListRequestBody.ADAPTER.encodeWithTag(writer, 2006, value.get_conversation_list_body);
      BroadcastUserCounterRequestBody.ADAPTER.encodeWithTag(writer, 2009, value.broadcast_user_counter_body);
      ClientACKRequestBody.ADAPTER.encodeWithTag(writer, 2010, value.client_ack_body);
      ReportClientMetricsRequestBody.ADAPTER.encodeWithTag(writer, 2016, value.report_client_metrics_body);
      GetConfigsRequestBody.ADAPTER.encodeWithTag(writer, 2017, value.get_configs_body);
      UnReadCountReportRequestBody.ADAPTER.encodeWithTag(writer, 2018, value.unread_count_report_body);
      BlockMembersRequestBody.ADAPTER.encodeWithTag(writer, 2019, value.block_members_body);
      BlockConversationRequestBody.ADAPTER.encodeWithTag(writer, 2020, value.block_conversation_body);
      SendMessageP2PRequestBody.ADAPTER.encodeWithTag(writer, 2031, value.send_message_p2p_body);
      GetMessageInfoByIndexV2RequestBody.ADAPTER.encodeWithTag(writer, 2035, value.get_message_info_by_index_v2_body);
      MarkMessageRequestBody.ADAPTER.encodeWithTag(writer, 2036, value.mark_message_body);
      PullMarkMessageRequestBody.ADAPTER.encodeWithTag(writer, 2037, value.pull_mark_message_body);
      BatchGetConversationParticipantsReadIndexRequestBody.ADAPTER.encodeWithTag(writer, 2038, value.batch_get_conversation_participants_readindex);
      GetRecentMessageReqBody.ADAPTER.encodeWithTag(writer, 2039, value.get_recent_message_body);
      GetCmdMessageReqBody.ADAPTER.encodeWithTag(writer, 2040, value.get_cmd_message_body);
      GetMessageInfoByIndexV2RangeRequestBody.ADAPTER.encodeWithTag(writer, 2041, value.get_message_info_by_index_v2_range_body);
      MessageByInitRequestBody.ADAPTER.encodeWithTag(writer, 2043, value.message_by_init);
      PreviewerMessagesInConversationRequestBody.ADAPTER.encodeWithTag(writer, 2044, value.previewer_messages_in_conversation_body);
      PreviewerGetConversationInfoListRequestBody.ADAPTER.encodeWithTag(writer, 2045, value.previewer_get_conversation_info_list_body);
      // Fields from here to the end of the named list carry three-byte keys, so each present one
      // adds one more key byte than the 2000 to 2045 fields.
      MarkMsgUnreadCountReportRequestBody.ADAPTER.encodeWithTag(writer, 2054, value.mark_msg_unread_count_report);
      MarkMsgGetUnreadCountRequestBody.ADAPTER.encodeWithTag(writer, 2055, value.mark_msg_get_unread_count);
      BatchUnmarkMessageRequestBody.ADAPTER.encodeWithTag(writer, 2056, value.batch_unmark_message);
      ClientBatchACKRequestBody.ADAPTER.encodeWithTag(writer, 2057, value.client_batch_ack_body);
      ConversationMessageSearchRequestBody.ADAPTER.encodeWithTag(writer, 2102, value.conversation_message_search_body);
      ConversationMessagePreViewRequestBody.ADAPTER.encodeWithTag(writer, 2103, value.conversation_message_pre_view_body);

      // Iterates the registry, not value.extensions. An extension entry whose tag has no
      // registered adapter is skipped here and in encodedSize. The registry's adapter is used, not
      // the one stored in the pair. HashMap iteration order is unspecified, so extension fields
      // may follow the named fields in any order.
      for (Map.Entry entry : ExtensionAdapterRegistry.extensionAdapters.entrySet()) {
        // The raw Map.Entry makes the key an Object. The lookup still finds the entry because both
        // maps are keyed by boxed Integer values.
        if (value.extensions.get(entry.getKey()) != null) {
          ((ProtoAdapter) entry.getValue()).encodeWithTag(writer, (Integer) entry.getKey(), ((Pair) value.extensions.get(entry.getKey())).second);
        }
      }
      // Unknown fields come last and are written byte for byte. Fields kept from decode, including
      // tags with no registered adapter, are sent on unchanged.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Must equal the byte count encode produces for the same value and the same registry contents.
     * Each encodedSizeWithTag gives 0 for null; otherwise it gives the key size plus, for these
     * message fields, the length prefix and payload. Worked number: tag 100 gives key 802, a
     * two-byte varint, so a send_message_body whose own encoding is 10 bytes adds 2 + 1 + 10 = 13.
     */
    @Override
    public int encodedSize(RequestBody value) {
      // The sum ends with the length of the unknown-field bytes, matching the writeBytes call at
      // the end of encode.
      int size = SendMessageRequestBody.ADAPTER.encodedSizeWithTag(100, value.send_message_body) + MessagesPerUserRequestBody.ADAPTER.encodedSizeWithTag(200, value.messages_per_user_body) + MessagesPerUserInitV2RequestBody.ADAPTER.encodedSizeWithTag(203, value.messages_per_user_init_v2_body) + CheckMessagePerUserRequestBody.ADAPTER.encodedSizeWithTag(210, value.check_messages_per_user_body) + GetMessageByIdRequestBody.ADAPTER.encodedSizeWithTag(211, value.get_message_by_id_body) + MessagesInConversationRequestBody.ADAPTER.encodedSizeWithTag(301, value.messages_in_conversation_body) + GetMessagesCheckInfoInConversationRequestBody.ADAPTER.encodedSizeWithTag(302, value.get_messages_checkinfo_in_conversation_body) + SendUserActionRequestBody.ADAPTER.encodedSizeWithTag(410, value.send_user_action_body) + DeleteConversationRequestBody.ADAPTER.encodedSizeWithTag(603, value.delete_conversation_body) + MarkConversationReadRequestBody.ADAPTER.encodedSizeWithTag(604, value.mark_conversation_read_body) + ConversationParticipantsListRequestBody.ADAPTER.encodedSizeWithTag(605, value.conversation_participants_body) + BatchMarkConversationReadRequestBody.ADAPTER.encodedSizeWithTag(613, value.batch_mark_read_body) + DissolveConversationRequestBody.ADAPTER.encodedSizeWithTag(614, value.dissolve_conversation_body) + GetConversationsCheckInfoRequestBody.ADAPTER.encodedSizeWithTag(615, value.get_conversations_checkinfo_body) + GetConversationInfoV2RequestBody.ADAPTER.encodedSizeWithTag(608, value.get_conversation_info_v2_body) + CreateConversationV2RequestBody.ADAPTER.encodedSizeWithTag(609, value.create_conversation_v2_body) + GetConversationInfoListV2RequestBody.ADAPTER.encodedSizeWithTag(610, value.get_conversation_info_list_v2_body) + ConversationsPerUserByFavoriteV2RequestBody.ADAPTER.encodedSizeWithTag(611, value.get_conversation_info_list_by_favorite_v2_body) + ConversationsPerUserByTopV2RequestBody.ADAPTER.encodedSizeWithTag(612, value.get_conversation_info_list_by_top_v2_body) + ConversationAddParticipantsRequestBody.ADAPTER.encodedSizeWithTag(650, value.conversation_add_participants_body) + ConversationRemoveParticipantsRequestBody.ADAPTER.encodedSizeWithTag(651, value.conversation_remove_participants_body) + ConversationLeaveRequestBody.ADAPTER.encodedSizeWithTag(652, value.leave_conversation_body) + UpdateConversationParticipantRequestBody.ADAPTER.encodedSizeWithTag(655, value.update_conversation_participant_body) + BatchUpdateConversationParticipantRequestBody.ADAPTER.encodedSizeWithTag(656, value.batch_update_conversation_participant_body) + DeleteMessageRequestBody.ADAPTER.encodedSizeWithTag(701, value.delete_message_body) + RecallMessageRequestBody.ADAPTER.encodedSizeWithTag(702, value.recall_message_body) + ModifyMessagePropertyRequestBody.ADAPTER.encodedSizeWithTag(705, value.modify_message_property_body) + SetConversationCoreInfoRequestBody.ADAPTER.encodedSizeWithTag(902, value.set_conversation_core_info_body) + UpsertConversationCoreExtInfoRequestBody.ADAPTER.encodedSizeWithTag(904, value.upsert_conversation_core_ext_info_body) + SetConversationSettingInfoRequestBody.ADAPTER.encodedSizeWithTag(921, value.set_conversation_setting_info_body) + UpsertConversationSettingExtInfoRequestBody.ADAPTER.encodedSizeWithTag(922, value.upsert_conversation_setting_ext_info_body) + GetStrangerConversationListRequestBody.ADAPTER.encodedSizeWithTag(1000, value.get_stranger_conversation_body) + GetStrangerMessagesRequestBody.ADAPTER.encodedSizeWithTag(1001, value.get_stranger_messages_body) + DeleteStrangerMessageRequestBody.ADAPTER.encodedSizeWithTag(1002, value.delete_stranger_message_body) + DeleteStrangerConversationRequestBody.ADAPTER.encodedSizeWithTag(1003, value.delete_stranger_conversation_body) + DeleteStrangerAllConversationRequestBody.ADAPTER.encodedSizeWithTag(1004, value.delete_stranger_all_conversation_body) + MarkStrangerConversationReadRequestBody.ADAPTER.encodedSizeWithTag(1005, value.mark_stranger_conversation_read_body) + MarkStrangerAllConversationReadRequestBody.ADAPTER.encodedSizeWithTag(1006, value.mark_stranger_all_conversation_read_body) + GetConversationParticipantsReadIndexV3RequestBody.ADAPTER.encodedSizeWithTag(2000, value.participants_read_index_body) + GetConversationParticipantsMinIndexV3RequestBody.ADAPTER.encodedSizeWithTag(2001, value.participants_min_index_body) + GetTicketRequestBody.ADAPTER.encodedSizeWithTag(2005, value.get_ticket_body) + GetUserConversationListRequestBody.ADAPTER.encodedSizeWithTag(2006, value.get_conversation_list_body) + BroadcastUserCounterRequestBody.ADAPTER.encodedSizeWithTag(2009, value.broadcast_user_counter_body) + ClientACKRequestBody.ADAPTER.encodedSizeWithTag(2010, value.client_ack_body) + ReportClientMetricsRequestBody.ADAPTER.encodedSizeWithTag(2016, value.report_client_metrics_body) + GetConfigsRequestBody.ADAPTER.encodedSizeWithTag(2017, value.get_configs_body) + UnReadCountReportRequestBody.ADAPTER.encodedSizeWithTag(2018, value.unread_count_report_body) + BlockMembersRequestBody.ADAPTER.encodedSizeWithTag(2019, value.block_members_body) + BlockConversationRequestBody.ADAPTER.encodedSizeWithTag(2020, value.block_conversation_body) + SendMessageP2PRequestBody.ADAPTER.encodedSizeWithTag(2031, value.send_message_p2p_body) + GetMessageInfoByIndexV2RequestBody.ADAPTER.encodedSizeWithTag(2035, value.get_message_info_by_index_v2_body) + MarkMessageRequestBody.ADAPTER.encodedSizeWithTag(2036, value.mark_message_body) + PullMarkMessageRequestBody.ADAPTER.encodedSizeWithTag(2037, value.pull_mark_message_body) + BatchGetConversationParticipantsReadIndexRequestBody.ADAPTER.encodedSizeWithTag(2038, value.batch_get_conversation_participants_readindex) + GetRecentMessageReqBody.ADAPTER.encodedSizeWithTag(2039, value.get_recent_message_body) + GetCmdMessageReqBody.ADAPTER.encodedSizeWithTag(2040, value.get_cmd_message_body) + GetMessageInfoByIndexV2RangeRequestBody.ADAPTER.encodedSizeWithTag(2041, value.get_message_info_by_index_v2_range_body) + MessageByInitRequestBody.ADAPTER.encodedSizeWithTag(2043, value.message_by_init) + PreviewerMessagesInConversationRequestBody.ADAPTER.encodedSizeWithTag(2044, value.previewer_messages_in_conversation_body) + PreviewerGetConversationInfoListRequestBody.ADAPTER.encodedSizeWithTag(2045, value.previewer_get_conversation_info_list_body) + MarkMsgUnreadCountReportRequestBody.ADAPTER.encodedSizeWithTag(2054, value.mark_msg_unread_count_report) + MarkMsgGetUnreadCountRequestBody.ADAPTER.encodedSizeWithTag(2055, value.mark_msg_get_unread_count) + BatchUnmarkMessageRequestBody.ADAPTER.encodedSizeWithTag(2056, value.batch_unmark_message) + ClientBatchACKRequestBody.ADAPTER.encodedSizeWithTag(2057, value.client_batch_ack_body) + ConversationMessageSearchRequestBody.ADAPTER.encodedSizeWithTag(2102, value.conversation_message_search_body) + ConversationMessagePreViewRequestBody.ADAPTER.encodedSizeWithTag(2103, value.conversation_message_pre_view_body) + value.unknownFields().size();

      // Same condition and same adapter choice as the loop in encode. If one loop changes, the
      // other must change with it, or a parent's length prefix will not match the bytes encode
      // writes.
      for (Map.Entry entry : ExtensionAdapterRegistry.extensionAdapters.entrySet()) {
        if (value.extensions.get(entry.getKey()) != null) {
          size += ((ProtoAdapter) entry.getValue()).encodedSizeWithTag((Integer) entry.getKey(), ((Pair) value.extensions.get(entry.getKey())).second);
        }
      }

      return size;
    }

    /**
     * Returns a copy in which each non-null named sub-message is replaced by the result of its own
     * adapter's redact, and unknown fields are dropped. Extension messages are not passed through
     * any redact. Either they are copied into a new map, when adapters are registered, or the map
     * shared by newBuilder stays in place.
     */
    @Override
    public RequestBody redact(RequestBody value) {
      // newBuilder copies field references and shares both maps with value. Reassigning builder
      // fields below therefore leaves value untouched, while changing the shared maps in place
      // would not.
      RequestBody.Builder builder = value.newBuilder();
      // Absent fields stay absent; only present sub-messages are swapped for their redacted
      // copies. The same pattern repeats for every named field down to tag 2103.
      if (builder.send_message_body != null) {
        builder.send_message_body = SendMessageRequestBody.ADAPTER.redact(builder.send_message_body);
      }

      if (builder.messages_per_user_body != null) {
        builder.messages_per_user_body = MessagesPerUserRequestBody.ADAPTER.redact(builder.messages_per_user_body);
      }

      if (builder.messages_per_user_init_v2_body != null) {
        builder.messages_per_user_init_v2_body = MessagesPerUserInitV2RequestBody.ADAPTER.redact(builder.messages_per_user_init_v2_body);
      }

      if (builder.check_messages_per_user_body != null) {
        builder.check_messages_per_user_body = CheckMessagePerUserRequestBody.ADAPTER.redact(builder.check_messages_per_user_body);
      }

      if (builder.get_message_by_id_body != null) {
        builder.get_message_by_id_body = GetMessageByIdRequestBody.ADAPTER.redact(builder.get_message_by_id_body);
      }

      if (builder.messages_in_conversation_body != null) {
        builder.messages_in_conversation_body = MessagesInConversationRequestBody.ADAPTER.redact(builder.messages_in_conversation_body);
      }

      if (builder.get_messages_checkinfo_in_conversation_body != null) {
        builder.get_messages_checkinfo_in_conversation_body = GetMessagesCheckInfoInConversationRequestBody.ADAPTER.redact(builder.get_messages_checkinfo_in_conversation_body);
      }

      if (builder.send_user_action_body != null) {
        builder.send_user_action_body = SendUserActionRequestBody.ADAPTER.redact(builder.send_user_action_body);
      }

      if (builder.delete_conversation_body != null) {
        builder.delete_conversation_body = DeleteConversationRequestBody.ADAPTER.redact(builder.delete_conversation_body);
      }

      if (builder.mark_conversation_read_body != null) {
        builder.mark_conversation_read_body = MarkConversationReadRequestBody.ADAPTER.redact(builder.mark_conversation_read_body);
      }

      if (builder.conversation_participants_body != null) {
        builder.conversation_participants_body = ConversationParticipantsListRequestBody.ADAPTER.redact(builder.conversation_participants_body);
      }

      if (builder.batch_mark_read_body != null) {
        builder.batch_mark_read_body = BatchMarkConversationReadRequestBody.ADAPTER.redact(builder.batch_mark_read_body);
      }

      if (builder.dissolve_conversation_body != null) {
        builder.dissolve_conversation_body = DissolveConversationRequestBody.ADAPTER.redact(builder.dissolve_conversation_body);
      }

      if (builder.get_conversations_checkinfo_body != null) {
        builder.get_conversations_checkinfo_body = GetConversationsCheckInfoRequestBody.ADAPTER.redact(builder.get_conversations_checkinfo_body);
      }

      if (builder.get_conversation_info_v2_body != null) {
        builder.get_conversation_info_v2_body = GetConversationInfoV2RequestBody.ADAPTER.redact(builder.get_conversation_info_v2_body);
      }

      if (builder.create_conversation_v2_body != null) {
        builder.create_conversation_v2_body = CreateConversationV2RequestBody.ADAPTER.redact(builder.create_conversation_v2_body);
      }

      if (builder.get_conversation_info_list_v2_body != null) {
        builder.get_conversation_info_list_v2_body = GetConversationInfoListV2RequestBody.ADAPTER.redact(builder.get_conversation_info_list_v2_body);
      }

      if (builder.get_conversation_info_list_by_favorite_v2_body != null) {
        builder.get_conversation_info_list_by_favorite_v2_body = ConversationsPerUserByFavoriteV2RequestBody.ADAPTER.redact(builder.get_conversation_info_list_by_favorite_v2_body);
      }

      if (builder.get_conversation_info_list_by_top_v2_body != null) {
        builder.get_conversation_info_list_by_top_v2_body = ConversationsPerUserByTopV2RequestBody.ADAPTER.redact(builder.get_conversation_info_list_by_top_v2_body);
      }

      if (builder.conversation_add_participants_body != null) {
        builder.conversation_add_participants_body = ConversationAddParticipantsRequestBody.ADAPTER.redact(builder.conversation_add_participants_body);
      }

      if (builder.conversation_remove_participants_body != null) {
        builder.conversation_remove_participants_body = ConversationRemoveParticipantsRequestBody.ADAPTER.redact(builder.conversation_remove_participants_body);
      }

      if (builder.leave_conversation_body != null) {
        builder.leave_conversation_body = ConversationLeaveRequestBody.ADAPTER.redact(builder.leave_conversation_body);
      }

      if (builder.update_conversation_participant_body != null) {
        builder.update_conversation_participant_body = UpdateConversationParticipantRequestBody.ADAPTER.redact(builder.update_conversation_participant_body);
      }

      if (builder.batch_update_conversation_participant_body != null) {
        builder.batch_update_conversation_participant_body = BatchUpdateConversationParticipantRequestBody.ADAPTER.redact(builder.batch_update_conversation_participant_body);
      }

      if (builder.delete_message_body != null) {
        builder.delete_message_body = DeleteMessageRequestBody.ADAPTER.redact(builder.delete_message_body);
      }

      if (builder.recall_message_body != null) {
        builder.recall_message_body = RecallMessageRequestBody.ADAPTER.redact(builder.recall_message_body);
      }

      if (builder.modify_message_property_body != null) {
        builder.modify_message_property_body = ModifyMessagePropertyRequestBody.ADAPTER.redact(builder.modify_message_property_body);
      }

      if (builder.set_conversation_core_info_body != null) {
        builder.set_conversation_core_info_body = SetConversationCoreInfoRequestBody.ADAPTER.redact(builder.set_conversation_core_info_body);
      }

      if (builder.upsert_conversation_core_ext_info_body != null) {
        builder.upsert_conversation_core_ext_info_body = UpsertConversationCoreExtInfoRequestBody.ADAPTER.redact(builder.upsert_conversation_core_ext_info_body);
      }

      if (builder.set_conversation_setting_info_body != null) {
        builder.set_conversation_setting_info_body = SetConversationSettingInfoRequestBody.ADAPTER.redact(builder.set_conversation_setting_info_body);
      }

      if (builder.upsert_conversation_setting_ext_info_body != null) {
        builder.upsert_conversation_setting_ext_info_body = UpsertConversationSettingExtInfoRequestBody.ADAPTER.redact(builder.upsert_conversation_setting_ext_info_body);
      }

      if (builder.get_stranger_conversation_body != null) {
        builder.get_stranger_conversation_body = GetStrangerConversationListRequestBody.ADAPTER.redact(builder.get_stranger_conversation_body);
      }

      if (builder.get_stranger_messages_body != null) {
        builder.get_stranger_messages_body = GetStrangerMessagesRequestBody.ADAPTER.redact(builder.get_stranger_messages_body);
      }

      if (builder.delete_stranger_message_body != null) {
        builder.delete_stranger_message_body = DeleteStrangerMessageRequestBody.ADAPTER.redact(builder.delete_stranger_message_body);
      }

      if (builder.delete_stranger_conversation_body != null) {
        builder.delete_stranger_conversation_body = DeleteStrangerConversationRequestBody.ADAPTER.redact(builder.delete_stranger_conversation_body);
      }

      if (builder.delete_stranger_all_conversation_body != null) {
        builder.delete_stranger_all_conversation_body = DeleteStrangerAllConversationRequestBody.ADAPTER.redact(builder.delete_stranger_all_conversation_body);
      }

      if (builder.mark_stranger_conversation_read_body != null) {
        builder.mark_stranger_conversation_read_body = MarkStrangerConversationReadRequestBody.ADAPTER.redact(builder.mark_stranger_conversation_read_body);
      }

      if (builder.mark_stranger_all_conversation_read_body != null) {
        builder.mark_stranger_all_conversation_read_body = MarkStrangerAllConversationReadRequestBody.ADAPTER.redact(builder.mark_stranger_all_conversation_read_body);
      }

      if (builder.participants_read_index_body != null) {
        builder.participants_read_index_body = GetConversationParticipantsReadIndexV3RequestBody.ADAPTER.redact(builder.participants_read_index_body);
      }

      if (builder.participants_min_index_body != null) {
        builder.participants_min_index_body = GetConversationParticipantsMinIndexV3RequestBody.ADAPTER.redact(builder.participants_min_index_body);
      }

      if (builder.get_ticket_body != null) {
        builder.get_ticket_body = GetTicketRequestBody.ADAPTER.redact(builder.get_ticket_body);
      }

      if (builder.get_conversation_list_body != null) {
        builder.get_conversation_list_body = GetUserConversationListRequestBody.ADAPTER.redact(builder.get_conversation_list_body);
      }

      if (builder.broadcast_user_counter_body != null) {
        builder.broadcast_user_counter_body = BroadcastUserCounterRequestBody.ADAPTER.redact(builder.broadcast_user_counter_body);
      }

      if (builder.client_ack_body != null) {
        builder.client_ack_body = ClientACKRequestBody.ADAPTER.redact(builder.client_ack_body);
      }

      if (builder.report_client_metrics_body != null) {
        builder.report_client_metrics_body = ReportClientMetricsRequestBody.ADAPTER.redact(builder.report_client_metrics_body);
      }

      if (builder.get_configs_body != null) {
        builder.get_configs_body = GetConfigsRequestBody.ADAPTER.redact(builder.get_configs_body);
      }

      if (builder.unread_count_report_body != null) {
        builder.unread_count_report_body = UnReadCountReportRequestBody.ADAPTER.redact(builder.unread_count_report_body);
      }

      if (builder.block_members_body != null) {
        builder.block_members_body = BlockMembersRequestBody.ADAPTER.redact(builder.block_members_body);
      }

      if (builder.block_conversation_body != null) {
        builder.block_conversation_body = BlockConversationRequestBody.ADAPTER.redact(builder.block_conversation_body);
      }

      if (builder.send_message_p2p_body != null) {
        builder.send_message_p2p_body = SendMessageP2PRequestBody.ADAPTER.redact(builder.send_message_p2p_body);
      }

      if (builder.get_message_info_by_index_v2_body != null) {
        builder.get_message_info_by_index_v2_body = GetMessageInfoByIndexV2RequestBody.ADAPTER.redact(builder.get_message_info_by_index_v2_body);
      }

      if (builder.mark_message_body != null) {
        builder.mark_message_body = MarkMessageRequestBody.ADAPTER.redact(builder.mark_message_body);
      }

      if (builder.pull_mark_message_body != null) {
        builder.pull_mark_message_body = PullMarkMessageRequestBody.ADAPTER.redact(builder.pull_mark_message_body);
      }

      if (builder.batch_get_conversation_participants_readindex != null) {
        builder.batch_get_conversation_participants_readindex = BatchGetConversationParticipantsReadIndexRequestBody.ADAPTER.redact(builder.batch_get_conversation_participants_readindex);
      }

      if (builder.get_recent_message_body != null) {
        builder.get_recent_message_body = GetRecentMessageReqBody.ADAPTER.redact(builder.get_recent_message_body);
      }

      if (builder.get_cmd_message_body != null) {
        builder.get_cmd_message_body = GetCmdMessageReqBody.ADAPTER.redact(builder.get_cmd_message_body);
      }

      if (builder.get_message_info_by_index_v2_range_body != null) {
        builder.get_message_info_by_index_v2_range_body = GetMessageInfoByIndexV2RangeRequestBody.ADAPTER.redact(builder.get_message_info_by_index_v2_range_body);
      }

      if (builder.message_by_init != null) {
        builder.message_by_init = MessageByInitRequestBody.ADAPTER.redact(builder.message_by_init);
      }

      if (builder.previewer_messages_in_conversation_body != null) {
        builder.previewer_messages_in_conversation_body = PreviewerMessagesInConversationRequestBody.ADAPTER.redact(builder.previewer_messages_in_conversation_body);
      }

      if (builder.previewer_get_conversation_info_list_body != null) {
        builder.previewer_get_conversation_info_list_body = PreviewerGetConversationInfoListRequestBody.ADAPTER.redact(builder.previewer_get_conversation_info_list_body);
      }

      if (builder.mark_msg_unread_count_report != null) {
        builder.mark_msg_unread_count_report = MarkMsgUnreadCountReportRequestBody.ADAPTER.redact(builder.mark_msg_unread_count_report);
      }

      if (builder.mark_msg_get_unread_count != null) {
        builder.mark_msg_get_unread_count = MarkMsgGetUnreadCountRequestBody.ADAPTER.redact(builder.mark_msg_get_unread_count);
      }

      if (builder.batch_unmark_message != null) {
        builder.batch_unmark_message = BatchUnmarkMessageRequestBody.ADAPTER.redact(builder.batch_unmark_message);
      }

      if (builder.client_batch_ack_body != null) {
        builder.client_batch_ack_body = ClientBatchACKRequestBody.ADAPTER.redact(builder.client_batch_ack_body);
      }

      if (builder.conversation_message_search_body != null) {
        builder.conversation_message_search_body = ConversationMessageSearchRequestBody.ADAPTER.redact(builder.conversation_message_search_body);
      }

      if (builder.conversation_message_pre_view_body != null) {
        builder.conversation_message_pre_view_body = ConversationMessagePreViewRequestBody.ADAPTER.redact(builder.conversation_message_pre_view_body);
      }

      // the extensions are copied only when at least one extension adapter is registered
      for (Map.Entry<Integer, ProtoAdapter> entry : ExtensionAdapterRegistry.extensionAdapters.entrySet()) {
        // Each pass creates a new HashMap from value.extensions and assigns it, so after the loop
        // builder.extensions is no longer value's map. The copy is shallow: the pairs and messages
        // inside are the same objects.
        builder.extensions = new HashMap(value.extensions);
      }

      // Unknown fields are discarded, so the redacted message re-encodes only named fields and
      // extensions.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable builder with public fields. Callers set fields directly or through addExtension, then
   * call build. build does not copy the maps, so a builder reused after build keeps writing into
   * the maps of messages it already produced.
   */
  public static final class Builder extends Message.Builder<RequestBody, Builder> {
    /**
     * Every field starts null, meaning absent. decode assigns into these fields directly, and
     * newBuilder copies a message's fields into them.
     */
    public SendMessageRequestBody send_message_body;
    public MessagesPerUserRequestBody messages_per_user_body;
    public MessagesPerUserInitV2RequestBody messages_per_user_init_v2_body;
    public CheckMessagePerUserRequestBody check_messages_per_user_body;
    public GetMessageByIdRequestBody get_message_by_id_body;
    public MessagesInConversationRequestBody messages_in_conversation_body;
    public GetMessagesCheckInfoInConversationRequestBody get_messages_checkinfo_in_conversation_body;
    public SendUserActionRequestBody send_user_action_body;
    public DeleteConversationRequestBody delete_conversation_body;
    public MarkConversationReadRequestBody mark_conversation_read_body;
    public ConversationParticipantsListRequestBody conversation_participants_body;
    public BatchMarkConversationReadRequestBody batch_mark_read_body;
    public DissolveConversationRequestBody dissolve_conversation_body;
    public GetConversationsCheckInfoRequestBody get_conversations_checkinfo_body;
    public GetConversationInfoV2RequestBody get_conversation_info_v2_body;
    public CreateConversationV2RequestBody create_conversation_v2_body;
    public GetConversationInfoListV2RequestBody get_conversation_info_list_v2_body;
    public ConversationsPerUserByFavoriteV2RequestBody get_conversation_info_list_by_favorite_v2_body;
    public ConversationsPerUserByTopV2RequestBody get_conversation_info_list_by_top_v2_body;
    public ConversationAddParticipantsRequestBody conversation_add_participants_body;
    public ConversationRemoveParticipantsRequestBody conversation_remove_participants_body;
    public ConversationLeaveRequestBody leave_conversation_body;
    public UpdateConversationParticipantRequestBody update_conversation_participant_body;
    public BatchUpdateConversationParticipantRequestBody batch_update_conversation_participant_body;
    public DeleteMessageRequestBody delete_message_body;
    public RecallMessageRequestBody recall_message_body;
    public ModifyMessagePropertyRequestBody modify_message_property_body;
    public SetConversationCoreInfoRequestBody set_conversation_core_info_body;
    public UpsertConversationCoreExtInfoRequestBody upsert_conversation_core_ext_info_body;
    public SetConversationSettingInfoRequestBody set_conversation_setting_info_body;
    public UpsertConversationSettingExtInfoRequestBody upsert_conversation_setting_ext_info_body;
    public GetStrangerConversationListRequestBody get_stranger_conversation_body;
    public GetStrangerMessagesRequestBody get_stranger_messages_body;
    public DeleteStrangerMessageRequestBody delete_stranger_message_body;
    public DeleteStrangerConversationRequestBody delete_stranger_conversation_body;
    public DeleteStrangerAllConversationRequestBody delete_stranger_all_conversation_body;
    public MarkStrangerConversationReadRequestBody mark_stranger_conversation_read_body;
    public MarkStrangerAllConversationReadRequestBody mark_stranger_all_conversation_read_body;
    public GetConversationParticipantsReadIndexV3RequestBody participants_read_index_body;
    public GetConversationParticipantsMinIndexV3RequestBody participants_min_index_body;
    public GetTicketRequestBody get_ticket_body;
    public GetUserConversationListRequestBody get_conversation_list_body;
    public BroadcastUserCounterRequestBody broadcast_user_counter_body;
    public ClientACKRequestBody client_ack_body;
    public ReportClientMetricsRequestBody report_client_metrics_body;
    public GetConfigsRequestBody get_configs_body;
    public UnReadCountReportRequestBody unread_count_report_body;
    public BlockMembersRequestBody block_members_body;
    public BlockConversationRequestBody block_conversation_body;
    public SendMessageP2PRequestBody send_message_p2p_body;
    public GetMessageInfoByIndexV2RequestBody get_message_info_by_index_v2_body;
    public MarkMessageRequestBody mark_message_body;
    public PullMarkMessageRequestBody pull_mark_message_body;
    public BatchGetConversationParticipantsReadIndexRequestBody batch_get_conversation_participants_readindex;
    public GetRecentMessageReqBody get_recent_message_body;
    public GetCmdMessageReqBody get_cmd_message_body;
    public GetMessageInfoByIndexV2RangeRequestBody get_message_info_by_index_v2_range_body;
    public MessageByInitRequestBody message_by_init;
    public PreviewerMessagesInConversationRequestBody previewer_messages_in_conversation_body;
    public PreviewerGetConversationInfoListRequestBody previewer_get_conversation_info_list_body;
    public MarkMsgUnreadCountReportRequestBody mark_msg_unread_count_report;
    public MarkMsgGetUnreadCountRequestBody mark_msg_get_unread_count;
    public BatchUnmarkMessageRequestBody batch_unmark_message;
    public ClientBatchACKRequestBody client_batch_ack_body;
    public ConversationMessageSearchRequestBody conversation_message_search_body;
    public ConversationMessagePreViewRequestBody conversation_message_pre_view_body;
    /**
     * Tag to adapter-and-message pairs. Filled by addExtension and handed by reference to each
     * built message.
     */
    public HashMap<Integer, Pair<ProtoAdapter, Message>> extensions = new HashMap();
    /**
     * The same messages keyed by simple class name. Becomes the built message's extensionMsgs.
     */
    public HashMap<String, Object> extensionMessages = new HashMap();

    public Builder() {
    }

    /**
     * Stores the pair (protoAdapter, message) under tag i, replacing any earlier entry for that
     * tag, then stores message under its simple class name. Two extensions of one class under
     * different tags keep two pairs but only the later name entry; for example, tags 3000 and 3001
     * with messages of the same class leave two entries in extensions and one in
     * extensionMessages. A null message throws on getClass after the tag entry has already been
     * stored.
     */
    public RequestBody.Builder addExtension(int i, ProtoAdapter protoAdapter, Message message) {
      this.extensions.put(i, new Pair(protoAdapter, message));
      this.extensionMessages.put(message.getClass().getSimpleName(), message);
      // Returns this so calls can be chained.
      return this;
    }

    /**
     * Passes every field and both maps to the full constructor. buildUnknownFields turns the
     * buffered unknown-field bytes into a ByteString. Two calls to build yield two messages that
     * share the same extension maps.
     */
    @Override
    public RequestBody build() {
      // The argument order must match the full constructor's parameter list. Each sub-body has a
      // distinct type, so a misordered argument fails to compile.
      return new RequestBody(this.send_message_body, this.messages_per_user_body, this.messages_per_user_init_v2_body, this.check_messages_per_user_body, this.get_message_by_id_body, this.messages_in_conversation_body, this.get_messages_checkinfo_in_conversation_body, this.send_user_action_body, this.delete_conversation_body, this.mark_conversation_read_body, this.conversation_participants_body, this.batch_mark_read_body, this.dissolve_conversation_body, this.get_conversations_checkinfo_body, this.get_conversation_info_v2_body, this.create_conversation_v2_body, this.get_conversation_info_list_v2_body, this.get_conversation_info_list_by_favorite_v2_body, this.get_conversation_info_list_by_top_v2_body, this.conversation_add_participants_body, this.conversation_remove_participants_body, this.leave_conversation_body, this.update_conversation_participant_body, this.batch_update_conversation_participant_body, this.delete_message_body, this.recall_message_body, this.modify_message_property_body, this.set_conversation_core_info_body, this.upsert_conversation_core_ext_info_body, this.set_conversation_setting_info_body, this.upsert_conversation_setting_ext_info_body, this.get_stranger_conversation_body, this.get_stranger_messages_body, this.delete_stranger_message_body, this.delete_stranger_conversation_body, this.delete_stranger_all_conversation_body, this.mark_stranger_conversation_read_body, this.mark_stranger_all_conversation_read_body, this.participants_read_index_body, this.participants_min_index_body, this.get_ticket_body, this.get_conversation_list_body, this.broadcast_user_counter_body, this.client_ack_body, this.report_client_metrics_body, this.get_configs_body, this.unread_count_report_body, this.block_members_body, this.block_conversation_body, this.send_message_p2p_body, this.get_message_info_by_index_v2_body, this.mark_message_body, this.pull_mark_message_body, this.batch_get_conversation_participants_readindex, this.get_recent_message_body, this.get_cmd_message_body, this.get_message_info_by_index_v2_range_body, this.message_by_init, this.previewer_messages_in_conversation_body, this.previewer_get_conversation_info_list_body, this.mark_msg_unread_count_report, this.mark_msg_get_unread_count, this.batch_unmark_message, this.client_batch_ack_body, this.conversation_message_search_body, this.conversation_message_pre_view_body, this.extensions, this.extensionMessages, super.buildUnknownFields());
    }
  }
}
