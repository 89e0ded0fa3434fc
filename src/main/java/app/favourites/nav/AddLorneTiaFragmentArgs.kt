/*
 * Rebuilds the single favouriteType navigation argument from a Bundle, falling back to
 * DomainFavouriteType.CUSTOM when the key is absent, the same default the constructor declares.
 */
package app.favourites.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class AddLorneTiaFragmentArgs(
    public val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM,
) : NavArgs {
    override fun toString(): String =
        "AddFavouriteFlowAddLorneTiaFragmentArgs(favouriteType=$favouriteType)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AddLorneTiaFragmentArgs {
            // Set before the read so that a Parcelable or Serializable value is unmarshalled with
            // this class's loader.
            bundle.classLoader = AddLorneTiaFragmentArgs::class.java.classLoader
            val __favouriteType : DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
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
                // Keeps fromBundle on an empty Bundle equal to calling the constructor with no
                // arguments.
                __favouriteType = DomainFavouriteType.CUSTOM
            }

            return AddLorneTiaFragmentArgs(__favouriteType)
        }
    }
}
