/*
 * Navigation arguments for the edit-favourite screen, with a factory that reads the required
 * favourite from a Bundle and throws instead of returning incomplete arguments.
 */
package app.presentation.editfavourite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

public data class EditFavouriteFragmentArgs(
    public val favourite: DomainFavourite
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EditFavouriteFragmentArgs {
            // The class loader is set so a parcelled or serialized DomainFavourite can be resolved
            // when read.
            bundle.classLoader = EditFavouriteFragmentArgs::class.java.classLoader
            val __favourite : DomainFavourite?
            if (bundle.containsKey("favourite")) {
                // This check depends only on the DomainFavourite class, so it gives the same
                // answer for every bundle.
                if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                    __favourite = bundle.get("favourite") as DomainFavourite?
                } else {
                    throw UnsupportedOperationException(DomainFavourite::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected like a missing key, but with a
                // different message.
                if (__favourite == null) {
                    throw IllegalArgumentException("Argument \"favourite\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return EditFavouriteFragmentArgs(__favourite)
        }
    }
}
