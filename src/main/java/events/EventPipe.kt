/*
 * Accepts events of type T and exposes the DataWriter behind them.
 */
package events

import storage.DataWriter

interface EventPipe<T> {

    fun getWriter(): DataWriter<T>

    fun accept(event: T)
}
