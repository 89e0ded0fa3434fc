/*
 * Reads the optional favouriteType navigation argument out of a Bundle. When the key is missing it
 * uses DomainFavouriteType.CUSTOM, matching the constructor default, so an empty Bundle yields
 * CUSTOM.
 */
package app.favourites.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class ManageFavouritesAddLorneTiaFragmentArgs(
    public val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM,
) : NavArgs {
    override fun toString(): String =
        "ManageFavouritesFlowAddLorneTiaFragmentArgs(favouriteType=$favouriteType)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ManageFavouritesAddLorneTiaFragmentArgs {
            // Assigned ahead of the get so that any Parcelable or Serializable value is read with
            // this class's loader.
            bundle.classLoader = ManageFavouritesAddLorneTiaFragmentArgs::class.java.classLoader
            val __favouriteType : DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                // Checked against the declared class, so the outcome is the same on every call,
                // whatever the Bundle holds.
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                    // A value of some other type stored under the key makes this cast throw
                    // ClassCastException. A stored null reaches the check below and throws
                    // IllegalArgumentException.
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
                __favouriteType = DomainFavouriteType.CUSTOM
            }

            return ManageFavouritesAddLorneTiaFragmentArgs(__favouriteType)
        }
    }
}
