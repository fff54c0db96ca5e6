/*
 * Holds one shared instance of each message item factory and finds a factory by the integer value
 * of its message type. The ordinary factories form one list and map. The system factory is put
 * ahead of them in a second list, and that second map is the one lookups use. The time and
 * new-message-divider factories are in neither list, so no type lookup returns them. Each list and
 * map is built once, from the values declared above it.
 */
package app.chat.item

import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.type.audio.AudioMsgItemFactory
import com.zalvolia.android.ecp.im.impl.chat.item.type.file.FileMsgItemFactory
import com.zalvolia.android.ecp.im.impl.chat.item.type.image.ImageMsgItemFactory
import com.zalvolia.android.ecp.im.impl.chat.item.type.newmsgdivider.NewMsgDividerItemFactory
import com.zalvolia.android.ecp.im.impl.chat.item.type.simplecard.SimpleCardMsgItemFactory
import com.zalvolia.android.ecp.im.impl.chat.item.type.system.SystemMsgItemFactory
import com.zalvolia.android.ecp.im.impl.chat.item.type.text.TextMsgItemFactory
import com.zalvolia.android.ecp.im.impl.chat.item.type.time.TimeItemFactory
import com.zalvolia.android.ecp.im.impl.chat.item.type.unknown.UnknownMsgItemFactory
import com.zalvolia.android.ecp.im.impl.chat.item.type.video.VideoMsgItemFactory

import app.chat.item.notify.MsgItemFactory
import app.chat.item.notify.MsgItemStyleProvider
import app.chat.item.notify.NotifiableMsgItem

object MsgItemFactories {

    val timeFactory = TimeItemFactory()

    val newMsgDividerFactory = NewMsgDividerItemFactory()

    val systemFactory = SystemMsgItemFactory()

    val unknownFactory = UnknownMsgItemFactory()

    val textFactory = TextMsgItemFactory()

    val imageFactory = ImageMsgItemFactory()

    val audioFactory = AudioMsgItemFactory()

    val videoFactory = VideoMsgItemFactory()

    val fileFactory = FileMsgItemFactory()

    val simpleCardFactory = SimpleCardMsgItemFactory()

    /**
     * 普通消息 Factories
     */
    val factories: List<MsgItemFactory<*, *>> = listOf<MsgItemFactory<*, *>>(
        unknownFactory,
        textFactory,
        imageFactory,
        audioFactory,
        videoFactory,
        fileFactory,
        simpleCardFactory
    )

    /**
     * 普通消息 Map
     */
    val typeMap: Map<Int, MsgItemFactory<*, *>> = factories
        .map { it.getMessageType().value to it }
        .toMap()

    /**
     * 总消息类型表
     */
    val sortedFactories: ArrayList<NotifiableMsgItem> = ArrayList<NotifiableMsgItem>().apply {
        // The system factory goes first. toMap keeps the last pair for each key, so an ordinary
        // factory with the same type value would replace it in sortedTypeMap.
        add(systemFactory)
        addAll(factories)
    }

    val sortedTypeMap: Map<Int, NotifiableMsgItem> = sortedFactories
        .map { it.getMessageType().value to it }
        .toMap()

    fun findFactory(type: Int): NotifiableMsgItem {
        // Any type value that is not registered falls back to the unknown factory instead of null.
        return sortedTypeMap[type] ?: unknownFactory
    }

    fun findContentFactory(type: Int): MsgItemStyleProvider {
        // This cast is unchecked: it throws ClassCastException when the factory found does not
        // implement MsgItemStyleProvider.
        return findFactory(type) as MsgItemStyleProvider
    }

    /**
     * 获取缓存key
     */
    fun buildCacheKey(contentClass: Class<out UserMsgItem.ItemContent>, isSelf: Boolean): String {
        // The key is the simple name of the content class, a hyphen and the flag, so a class named
        // Foo with isSelf true gives Foo-true. Classes that share a simple name share keys.
        return contentClass.simpleName + "-" + isSelf
    }
}
