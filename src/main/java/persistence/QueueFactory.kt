package persistence

import queue.BatchStore
import queue.ItemQueue

/**
 * Factory for [ItemQueue] and [BatchStore]
 */

interface QueueFactory<T> {
    fun createItemQueue(): ItemQueue<T>
    /**
     * The file queue is a BatchStore, independent of T.
     */
    fun createFileQueue(): BatchStore
}
