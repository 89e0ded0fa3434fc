/*
 * Rebuilds AddressForOfferFragmentArgs from a navigation Bundle. A missing focusedField key falls
 * back to PICKUP, while a key that is present must hold a non-null AddressFieldType.
 */
package address

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.belronex.core.presentation.AddressFieldType

import java.io.Serializable

/** Navigation arguments holding which address field gets the focus. */
data class AddressForOfferFragmentArgs(
    val focusedField: AddressFieldType = AddressFieldType.PICKUP,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressForOfferFragmentArgs {
            // The class loader is set so that Parcelable or Serializable values in the bundle
            // unmarshal with this app's classes.
            bundle.setClassLoader(AddressForOfferFragmentArgs::class.java.classLoader)
            val __focusedField : AddressFieldType?
            if (bundle.containsKey("focusedField")) {
                // If AddressFieldType is neither Parcelable nor Serializable, a bundle that
                // contains the key fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
                    // A stored null throws IllegalArgumentException, and a value of another type
                    // fails the cast.
                    __focusedField = bundle.get("focusedField") as AddressFieldType?
                    if (__focusedField == null) {
                        throw IllegalArgumentException("Argument \"focusedField\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AddressFieldType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The default for an absent key matches the constructor default.
                __focusedField = AddressFieldType.PICKUP
            }
            return AddressForOfferFragmentArgs(focusedField = __focusedField)
        }
    }
}
