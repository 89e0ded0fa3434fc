/*
 * Turns a Bundle into two required navigation arguments, favouriteType and lorneTia, with no
 * defaults for either. Each key must be present, hold a non-null value and match its declared
 * type; otherwise fromBundle throws and no instance is created. Reading happens in a fixed order,
 * favouriteType then lorneTia, which decides which error a bad Bundle reports.
 */
package app.favourites.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class ManageFavouritesRendaTixFragmentArgs(
    public val favouriteType: DomainFavouriteType,
    public val lorneTia: DomainAddress,
) : NavArgs {
    override fun toString(): String =
        "ManageFavouritesFlowRendaTixFragmentArgs(favouriteType=$favouriteType, lorneTia=$lorneTia)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ManageFavouritesRendaTixFragmentArgs {
            // Must come before the reads so that Parcelable or Serializable values are
            // unmarshalled with this class's loader.
            bundle.classLoader = ManageFavouritesRendaTixFragmentArgs::class.java.classLoader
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
                // No default exists, so a missing key ends the call here. A bundle lacking both
                // keys is reported by this message, never by the lorneTia one.
                throw IllegalArgumentException("Required argument \"favouriteType\" is missing and does not have an android:defaultValue")
            }

            val __lorneTia : DomainAddress?
            if (bundle.containsKey("lorneTia")) {
                // Depends only on the declared DomainAddress class, so it gives the same answer on
                // every call.
                if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                    // A stored value of a different type fails this cast with ClassCastException.
                    // A stored null passes the cast and is rejected just below.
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
                throw IllegalArgumentException("Required argument \"lorneTia\" is missing and does not have an android:defaultValue")
            }

            return ManageFavouritesRendaTixFragmentArgs(__favouriteType, __lorneTia)
        }
    }
}
