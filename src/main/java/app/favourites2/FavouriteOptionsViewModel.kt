/*
 * Builds the two entries of a favourite's options list, edit and delete, and wires each one to
 * analytics, navigation and the delete call. Edit tracks an event, moves to the edit screen and
 * closes the sheet. Delete tracks an event and then posts a confirmation event. Only the
 * confirmation's positive action shows a loader, runs the deletion on the IO dispatcher and
 * reports a Failure as an error dialog. It then restores the default loader, dismisses and closes.
 * While favourite is null, edit does nothing, and an accepted confirmation does nothing.
 */
package app.favourites2

import android.app.Application
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.events.FavouriteCustomDeleteConfirmSelectedEvent
import analytics.events.FavouriteCustomDeleteSelectedEvent
import app.analytics.events.LorneTiaEditSelected
import app.analytics.events.FavouriteHomeDeleteConfirmSelected
import app.analytics.events.FavouriteHomeDeleteSelected
import app.analytics.events.FavouriteHomeEditSelected
import analytics.events.FavouriteWorkDeleteConfirmSelectedEvent
import analytics.events.FavouriteWorkDeleteSelectedEvent
import app.analytics.events.FavouriteWorkEditSelectedEvent
import app.result.ActionResult
import com.belronex.core.domain.model.DomainNavigationParams
import app.di2.DefaultLoader
import app.di2.DeleteFavouriteConfirmation
import app.di2.DeleteFavouriteLoader
import app.di2.GenericDialogErrorEvent
import app.favourites.DeleteFavouriteUseCase
import app.presentation.common.getString
import app.presentation.common.trackAsync
import app.presentation.dialog.ListViewModel
import app.ui.cell.IconModel
import app.net.Event
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.models.OptionModel
import ui.models.OptionType

class FavouriteOptionsViewModel(
    application: Application,
    onClose: () -> Unit,
    val onDismiss: () -> Unit,
    val onNavigate: (DomainNavigationParams.EditFavourite) -> Unit,
    val deleteFavouriteUseCase: DeleteFavouriteUseCase,
    val analyticsTracker: AnalyticsTracker,
) : ListViewModel(application, onClose) {

    /**
     * This is read inside each click lambda and not when the actions are built, so it can be set
     * after construction and still apply.
     */
    var favourite: DomainFavourite? = null

    val editAction = OptionModel(
        text = "${getString(R.string.edit_label)}",
        icon = IconModel(R.drawable.ic_edit),
        type = OptionType.EDIT,
        onClick = {
            when (favourite?.type) {
                // Maps the favourite's type to its edit analytics event. Any other type, or a null
                // favourite, gives null, so nothing is tracked.
                DomainFavouriteType.HOME -> FavouriteHomeEditSelected
                DomainFavouriteType.WORK -> FavouriteWorkEditSelectedEvent
                DomainFavouriteType.CUSTOM -> LorneTiaEditSelected
                else -> null
            }
                ?.let { trackAsync(analyticsTracker, it) }

            favourite?.also {
                // Navigates with the favourite itself and then closes the sheet. Both steps are
                // skipped when favourite is null.
                onNavigate(DomainNavigationParams.EditFavourite(it))
                onClose()
            }
        },
    )

    val deleteAction = OptionModel(
        text = "${getString(R.string.delete_label)}",
        icon = IconModel(R.drawable.ic_trash),
        type = OptionType.DELETE,
        onClick = {
            when (favourite?.type) {
                // The delete tap is tracked here and the confirmation is tracked separately below,
                // so a confirmation that is never accepted leaves only this event.
                DomainFavouriteType.HOME -> FavouriteHomeDeleteSelected
                DomainFavouriteType.WORK -> FavouriteWorkDeleteSelectedEvent
                DomainFavouriteType.CUSTOM -> FavouriteCustomDeleteSelectedEvent
                else -> null
            }
                ?.let { trackAsync(analyticsTracker, it) }

            tripEvents.postValue(
                Event(
                    DeleteFavouriteConfirmation(
                        positiveAction = {
                            when (favourite?.type) {
                                // The type is read again when the user confirms, so the event
                                // matches the favourite as it is at that moment, not at the first
                                // tap.
                                DomainFavouriteType.HOME -> FavouriteHomeDeleteConfirmSelected
                                DomainFavouriteType.WORK -> FavouriteWorkDeleteConfirmSelectedEvent
                                DomainFavouriteType.CUSTOM -> FavouriteCustomDeleteConfirmSelectedEvent
                                else -> null
                            }
                                ?.let { trackAsync(analyticsTracker, it) }

                            favourite?.also { favourite ->
                                addressEvents.postValue(Event(DeleteFavouriteLoader))
                                // Deletion runs on the IO dispatcher. Success and any result other
                                // than Failure post nothing.
                                viewModelScope.launch(Dispatchers.IO) {
                                    when (deleteFavouriteUseCase.deleteFavourite(favourite)) {
                                        is ActionResult.Success -> {}
                                        is ActionResult.Failure -> {
                                            tripEvents.postValue(Event(GenericDialogErrorEvent()))
                                        }
                                        else -> {}
                                    }
                                }.invokeOnCompletion {
                                    // invokeOnCompletion runs whether the job completes, throws or
                                    // is cancelled, so the loader is reset and the sheet is
                                    // dismissed and closed in every case.
                                    addressEvents.postValue(Event(DefaultLoader))
                                    onDismiss()
                                    onClose()
                                }
                            }
                        }
                    )
                )
            )
        },
    )

    /**
     * Edit always comes before delete in the list.
     */
    override fun buildItems(): List<OptionModel> {
        return listOf(
            editAction,
            deleteAction,
        )
    }
}
