/*
 * Turns each conversation snapshot from the data source into an ordered list of items and sends it
 * to registered observers on the main thread. A data source update enters through
 * processConversations. It marks the changed ids, cancels any earlier pass and starts a new one.
 * That pass rebuilds the list under the mutex and then emits it. Items are cached by conversation
 * id across passes, and each pass replaces the cache and clears the set of modified ids.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import com.zalvolia.android.ecp.im.impl.conversation.model.ConversationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.system.measureTimeMillis

class ConversationItemRepository(private val coroutineScope: CoroutineScope) {

  companion object {
    private const val TAG = "ConversationRepository"
  }

  private var job: Job? = null
  internal val observers = HashSet<Observer>()
  private val mutex: Mutex = Mutex()
  private var itemMap: HashMap<String, ConversationItem> = HashMap()
  /**
   * Ids reported as changed since the last build. Only these get their cached item's conversation
   * replaced. It is written outside the mutex and cleared inside it, so it is a concurrent set.
   */
  private val modifiedConversations = CopyOnWriteArraySet<String>()

  private val dataObserver = ConversationDataSource.Observer {
    processConversations(it)
  }

  init {
    ConversationDataSource.addObserver(dataObserver)
    // The data source lives as long as the process: the observer leaves it when the owner's scope
    // ends with its screen.
    coroutineScope.coroutineContext[Job]?.invokeOnCompletion {
      ConversationDataSource.removeObserver(dataObserver)
    }
  }

  /**
   * Reuses the cached item for this id when there is one. An unmodified conversation only has its
   * position refreshed, so an update that skips markModified leaves the item's old conversation in
   * place.
   */
  private fun createItem(index: Int, conversation: Conversation): ConversationItem {
    val id = conversation.conversationId
    val itemCache = itemMap[id]
    return if (itemCache == null) {
      ConversationItem(position = index, conversation = conversation)
    } else {
      if (modifiedConversations.contains(id)) {
        itemCache.updateConversation(index, conversation)
      } else {
        itemCache.updatePosition(index)
      }
    }
  }

  /**
   * Example: for [a, b] where a is cached and marked modified, a is updated at index 0 and b
   * becomes a new item at 1. Any cached id missing from the list drops out of the new map.
   */
  private fun createItems(conversations: List<Conversation>): List<ConversationItem> {
    val items = ArrayList<ConversationItem>()
    val newItemMap = HashMap<String, ConversationItem>()
    for ((index, value) in conversations.withIndex()) {
      val item = createItem(index, value)
      items.add(item)
      newItemMap[value.conversationId] = item
    }
    itemMap = newItemMap
    modifiedConversations.clear()
    return items
  }

  private fun markModified(modify: List<String>) {
    modifiedConversations.addAll(modify)
  }

  /**
   * The new pass is stored in job before waiting on the old one, so a call that arrives meanwhile
   * cancels this pass even if it has not started. Ids are marked first, so a cancelled pass does
   * not lose them.
   */
  private fun processConversations(data: ConversationDataSource.Data): Job {
    return coroutineScope.launch {
      markModified(data.modify)
      val previous = job
      val newJob = launch(start = CoroutineStart.LAZY) {
        processConversationsInner(data)
      }
      job = newJob
      previous?.cancelAndJoin()
      newJob.start()
    }
  }

  private suspend fun processConversationsInner(data: ConversationDataSource.Data) {
    // Passes never overlap, so itemMap and modifiedConversations change only inside one build.
    mutex.withLock {
      measureTimeMillis {
        LogDelegator.d("ConversationRepository", "processConversations: $data")
        val items = createItems(data.conversations)
        // emit launches a separate coroutine on Main, so the lock is released before observers
        // run.
        ConversationItemData(data, items).emit()
      }.apply {
        LogDelegator.d(TAG, "processConversations: done! consume $this ms")
      }
    }
  }

  interface Observer {
    suspend fun onChanged(data: ConversationItemData)
  }

  fun addObserver(observer: Observer): Boolean {
    return observers.add(observer)
  }

  fun removeObserver(observer: Observer): Boolean {
    return observers.remove(observer)
  }

  inner class ConversationItemData(val conversationData: ConversationDataSource.Data, val conversationItems: List<ConversationItem>) {
    override fun toString(): String {
      return "ChatData(conversationData=$conversationData, conversationItems=${conversationItems.size})"
    }

    fun emit(): Job {
      return coroutineScope.launch(Dispatchers.Main) {
        // Observers are called one after another, and each one's suspend call finishes before the
        // next starts.
        observers.forEach { observer ->
          observer.onChanged(this@ConversationItemData)
        }
      }
    }
  }

  /**
   * Results come back asynchronously through dataObserver, not from this call.
   */
  fun update(modify: List<String>, from: String) {
    ConversationDataSource.update(modify, from)
  }
}
