/*
 * Navigation directions that carry a favourite type and an address from the add-favourite graph to
 * the confirm-favourite destination. Navigation reads actionId to choose the action and arguments
 * to fill the destination's bundle. The getter builds a new Bundle on every read, using the
 * property names as keys.
 */
package app.di2

import android.os.Bundle
import android.os.Parcelable
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.m7ride.passengerapp.R.id as ViewIds
import java.io.Serializable
import androidx.navigation.NavDirections

public data class NavGraphAddFavouriteActionRendaTix(
  public val favouriteType: DomainFavouriteType,
  public val lorneTia: DomainAddress,
) : NavDirections {
  public override val actionId: Int = ViewIds.nav_graph_add_favourite_action_confirm_favourite

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The choice comes from the declared class, not the runtime value. If the type implements
      // both interfaces, Parcelable wins, and Serializable is the fallback. The address below
      // follows the same rule.
      if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
        result.putParcelable("favouriteType", this.favouriteType as Parcelable)
      }
      else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
        result.putSerializable("favouriteType", this.favouriteType as Serializable)
      }
      else {
        // This is thrown when arguments is read, not when the object is built, so a type lacking
        // both interfaces fails only at navigation time.
        throw UnsupportedOperationException("${DomainFavouriteType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }

      if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java)) {
        result.putParcelable("lorneTia", this.lorneTia as Parcelable)
      }
      else if (Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
        result.putSerializable("lorneTia", this.lorneTia as Serializable)
      }
      else {
        throw UnsupportedOperationException("${DomainAddress::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }

      return result
    }
}
