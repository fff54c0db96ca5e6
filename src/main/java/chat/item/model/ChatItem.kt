package chat.item.model

abstract class ChatItem {
    open val id: String = IdFactory.generateId()
    /**
     * -1 until a styler assigns the item its list index.
     */
    var position = -1

    abstract fun contentSame(other: ChatItem): Boolean
    abstract fun copy(): ChatItem?

    override fun toString(): String =
        "ChatItem[$position]: "

    /**
     * Compares identity only; contentSame decides whether the shown content changed.
     */
    fun itemSame(other: ChatItem): Boolean = other.id == id

    companion object IdFactory {
        /**
         * Lives in the companion, so one value is shared by every item.
         */
        var recyclerViewIdle = true

        fun generateId(): String = IdFactory::class.java.simpleName
    }
}
