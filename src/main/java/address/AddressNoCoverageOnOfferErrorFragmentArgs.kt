/*
 * Reads the navigation arguments of the no-coverage error screen from a Bundle. An absent
 * focusedField key yields PICKUP, while a present key must map to a non-null AddressFieldType or
 * an exception is thrown.
 */
package address

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.belronex.core.presentation.AddressFieldType

import java.io.Serializable

/** Navigation arguments holding which address field gets the focus. */
data class AddressNoCoverageOnOfferErrorFragmentArgs(
    val focusedField: AddressFieldType = AddressFieldType.PICKUP,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressNoCoverageOnOfferErrorFragmentArgs {
            // Setting the class loader lets the bundle rebuild values of app-defined Parcelable or
            // Serializable classes.
            bundle.setClassLoader(AddressNoCoverageOnOfferErrorFragmentArgs::class.java.classLoader)
            val __focusedField : AddressFieldType?
            if (bundle.containsKey("focusedField")) {
                // The type check covers only AddressFieldType's class. If it fails, any bundle
                // that has the key throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
                    // An explicit null under the key throws IllegalArgumentException instead of
                    // falling back to the default.
                    __focusedField = bundle.get("focusedField") as AddressFieldType?
                    if (__focusedField == null) {
                        throw IllegalArgumentException("Argument \"focusedField\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AddressFieldType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Same PICKUP fallback as the data class default.
                __focusedField = AddressFieldType.PICKUP
            }
            return AddressNoCoverageOnOfferErrorFragmentArgs(focusedField = __focusedField)
        }
    }
}
