package app.presentation.common

/**
 * Holds a property value and a flag telling whether the property can be shown.
 */
class PropertyWithVisibility<T>(val value: T? = null, val canShowProperty: Boolean = false) {

    /**
     * Equal only when both value and flag match, which keeps equal objects on the same hash below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropertyWithVisibility<*>) return false
        if (this.value != other.value) return false
        if (this.canShowProperty != other.canShowProperty) return false
        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, so a null value with the flag set gives 1.
        return (value.hashCode() * 31) + (if (canShowProperty) 1 else 0)
    }

    override fun toString(): String {
        return "PropertyViewModel(property=$value, canShowProperty=$canShowProperty)"
    }
}
