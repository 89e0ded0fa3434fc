/*
 * Holds the favourite type passed to the edit screen as a navigation argument and rebuilds it from
 * a Bundle. fromBundle sets the bundle's class loader before reading. It falls back to CUSTOM when
 * the "favouriteType" key is absent and throws when the key is present but holds null.
 */
package lornetia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class EditLorneTiaFragmentArgs(
    val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditLorneTiaFragmentArgs {
            // The stored value is read back with the class loader that loaded this class, so the
            // favourite type's class can be resolved.
            bundle.classLoader = EditLorneTiaFragmentArgs::class.java.classLoader
            val __favouriteType: DomainFavouriteType? = when {
                bundle.containsKey("favouriteType") -> {
                    // This checks the declared type, not the stored value, so the outcome is the
                    // same for every bundle.
                    if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)
                    ) {
                        // A key that exists with a null value is rejected rather than defaulted,
                        // because the property is non-null.
                        bundle.get("favouriteType") as DomainFavouriteType? ?: run {
                            throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw UnsupportedOperationException(
                            DomainFavouriteType::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                    }
                }
                else -> DomainFavouriteType.CUSTOM
            }
            return EditLorneTiaFragmentArgs(
                __favouriteType!!
            )
        }
    }
}
