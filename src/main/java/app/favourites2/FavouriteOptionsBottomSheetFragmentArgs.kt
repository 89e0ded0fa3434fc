/*
 * Holds the single navigation argument for the favourite options sheet and rebuilds it from a
 * Bundle. fromBundle runs three checks in order: that the "favourite" key exists, that
 * DomainFavourite is Parcelable or Serializable, and that the stored value is not null. It throws
 * on the first check that fails.
 */
package app.favourites2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class FavouriteOptionsBottomSheetFragmentArgs(
    val favourite: DomainFavourite,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavouriteOptionsBottomSheetFragmentArgs {
            // Sets the bundle's class loader to this class's loader so that the stored favourite
            // can be read back as its own class.
            bundle.classLoader = FavouriteOptionsBottomSheetFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("favourite")) {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) &&
                !Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)
            ) {
                throw UnsupportedOperationException("${DomainFavourite::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val favourite = bundle.get("favourite") as DomainFavourite?
                ?: throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
            return FavouriteOptionsBottomSheetFragmentArgs(
                favourite = favourite,
            )
        }
    }
}
