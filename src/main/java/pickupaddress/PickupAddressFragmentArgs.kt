/*
 * Builds the pickup address screen's navigation arguments from a Bundle. The only argument,
 * focusedField, is optional: when the key is absent it falls back to PICKUP, the same value as the
 * constructor default. When the key is present, its value must be a non-null AddressFieldType, or
 * parsing fails with an exception.
 */
package pickupaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class PickupAddressFragmentArgs(
    val focusedField: AddressFieldType = AddressFieldType.PICKUP
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickupAddressFragmentArgs {
            // Sets the bundle's class loader so the stored value can be rebuilt with this module's
            // classes before it is read.
            bundle.classLoader = PickupAddressFragmentArgs::class.java.classLoader
            val __focusedField : AddressFieldType?
            if (bundle.containsKey("focusedField")) {
                // The value is read only when the type is Parcelable or Serializable; otherwise
                // parsing stops with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) || Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __focusedField = bundle.get("focusedField") as AddressFieldType?
                } else {
                    throw UnsupportedOperationException(AddressFieldType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected rather than replaced by the
                // default.
                if (__focusedField == null) {
                    throw IllegalArgumentException("Argument \"focusedField\" is marked as non-null but was passed a null value.")
                }
            } else {
                __focusedField = AddressFieldType.PICKUP
            }
            return PickupAddressFragmentArgs(__focusedField)
        }
    }
}
