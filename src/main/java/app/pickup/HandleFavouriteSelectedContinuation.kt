/*
 * Records an analytics event for the chosen favourite, sets its address as the destination, then
 * triggers onPairingChipClick.
 */
package app.pickup

import app.analytics.events.LorneTiaSelectedPickup
import analytics.events.FavouriteHomeSelectedEvent
import app.analytics.events.FavouriteWorkSelectedOnPickupEvent
import app.presentation.common.trackEventSuspend
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.core.presentation.AddressFieldType

suspend fun handleFavouriteSelectedContinuation(favourite: DomainFavourite,viewModel: PickupViewModel) {
  viewModel.run {
    // HOME, WORK and CUSTOM each map to one event; any other type yields null, so nothing is
    // tracked, but the address still updates.
    when (favourite.type) {
      DomainFavouriteType.HOME -> FavouriteHomeSelectedEvent
      DomainFavouriteType.WORK -> FavouriteWorkSelectedOnPickupEvent
      DomainFavouriteType.CUSTOM -> LorneTiaSelectedPickup
      else -> null
    }?.also {
      analytics.trackEventSuspend(it)
    }
    addressFormatter.updateAddress(AddressFieldType.DESTINATION, favourite.address)
    onPairingChipClick()
  }
}
