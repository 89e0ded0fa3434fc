package persistence

import queue.BatchStore
import queue.FileBatchStore
import queue.ItemQueue
import queue.ItemQueueImpl

/**
 * Default factory that simply creates [ItemQueueImpl] and [FileBatchStore].
 */

class DefaultQueueFactory<T> : QueueFactory<T> {
    /**
     * Each call returns a new instance; nothing is cached or shared.
     */
    override fun createItemQueue(): ItemQueue<T> {
        return ItemQueueImpl()
    }

    override fun createFileQueue(): BatchStore {
        return FileBatchStore()
    }
}
