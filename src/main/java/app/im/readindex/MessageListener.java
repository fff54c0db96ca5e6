/*
 * Callback interface for message events: send results, deletions, recalls, updates, additions,
 * queries, paged loads and property modifications. Implementers receive the affected messages
 * along with response codes where they apply, and paged loads also carry a flag saying whether
 * more messages remain in that direction.
 */
package app.im.readindex;

import com.bytedance.im.core.model.LocalPropertyItem;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.ModifyMsgPropertyMsg;

import java.util.List;
import java.util.Map;

public interface MessageListener {

	//异步发送消息结果返回
	void onSendMessageAsyncResp(Message message, boolean localIsInsert);

	//发送消息结果回调
	void onSendMessage(int status, Message message, SendResult sendResult);

	//删除消息回调
	void onDelMessage(Message message);

	//撤回消息
	void onRecallMessage(Message message);

	//更新消息
	void onUpdateMessage(List<Message> messages,
						 Map<String, Map<String, String>> indicesMap, int responseCode);

	void onAddMessage(int responseCode, Message message);

	void onQueryMessage(List<Message> messages,int responseCode, String conversationId);

	void onLoadNewer(List<Message> messages, boolean hasNew);

	/**
	 * hasMore is the paging flag for older messages, the counterpart of hasNew in onLoadNewer.
	 */
	void onLoadOlder(List<Message> messages, boolean hasMore);

	public void onGetMessage(List<Message> messages, int responseCode, MessagePage pageOption);

	void onGetModifyPropertyMsg(Message message, Map<String, List<LocalPropertyItem>> oldMap, Map<String, List<LocalPropertyItem>> newMap);

	//发送属性
	void onSendModifyPropertyMsg(int resultCode, ModifyMsgPropertyMsg modifyMsgPropertyMsg);
}
