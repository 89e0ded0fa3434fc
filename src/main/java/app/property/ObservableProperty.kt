package app.property

import kotlin.reflect.KProperty

/**
 * Stores the value itself; subclasses observe or veto writes through the two hooks.
 */
abstract class ObservableProperty<V>(private var value: V) : ReadWriteProperty<Any?, V> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false result leaves the stored value untouched and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        // Stored before afterChange, so a read inside that hook already returns newValue.
        this.value = value
        afterChange(property, oldValue, value)
    }

    /**
     * Called before the property value is changed.
     *
     * @param property the property being changed
     * @param oldValue The old value of the property
     * @param newValue The new value of the property to be set
     * @return `true` if the assignment is allowed to proceed; `false` if it should be vetoed
     */
    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * Called after the property value is changed.
     *
     * @param property the property being changed
     * @param oldValue The old value of the property before the change was made
     * @param newValue The new value of the property that was set
     */
    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}
}
