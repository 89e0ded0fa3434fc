/*
 * Declares a read and write contract keyed by owner and property, which ObservableProperty
 * implements.
 */
package app.property

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V> {
    fun getValue(thisRef: T, property: KProperty<*>): V
    fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
