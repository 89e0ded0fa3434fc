/*
 * Rebuilds two required navigation arguments, a favourite type and an address, from a Bundle.
 * fromBundle reads favouriteType first and lorneTia second, and each must be present, non-null and
 * of its declared type, or the call throws before any object is built. The data class then holds
 * both values unchanged, and toString prints them under its own label.
 */
package app.favourites.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class AddFavouriteRendaTixFragmentArgs(
    public val favouriteType: DomainFavouriteType,
    public val lorneTia: DomainAddress,
) : NavArgs {
    override fun toString(): String =
        "AddFavouriteFlowRendaTixFragmentArgs(favouriteType=$favouriteType, lorneTia=$lorneTia)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AddFavouriteRendaTixFragmentArgs {
            // Set before any get so that Parcelable or Serializable values are unmarshalled with
            // this class's loader.
            bundle.classLoader = AddFavouriteRendaTixFragmentArgs::class.java.classLoader
            val __favouriteType : DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                // The test is on the declared class, not on the stored value, so for a given type
                // it passes or fails the same way on every call.
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException,
                    // while a key present with a null value falls through to the check below.
                    __favouriteType = bundle.get("favouriteType") as DomainFavouriteType?
                    if (__favouriteType == null) {
                        throw IllegalArgumentException(
                                "Argument \"favouriteType\" is marked as non-null but was passed a null value."
                                )
                    }

                } else {
                    throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

            } else {
                throw IllegalArgumentException("Required argument \"favouriteType\" is missing and does not have an android:defaultValue")
            }

            val __lorneTia : DomainAddress?
            if (bundle.containsKey("lorneTia")) {
                if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                    __lorneTia = bundle.get("lorneTia") as DomainAddress?
                    if (__lorneTia == null) {
                        throw IllegalArgumentException(
                                "Argument \"lorneTia\" is marked as non-null but was passed a null value."
                                )
                    }

                } else {
                    throw UnsupportedOperationException(DomainAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

            } else {
                // Reached only after favouriteType was read, so a bundle missing both keys fails
                // earlier and names favouriteType.
                throw IllegalArgumentException("Required argument \"lorneTia\" is missing and does not have an android:defaultValue")
            }

            return AddFavouriteRendaTixFragmentArgs(__favouriteType, __lorneTia)
        }
    }
}
