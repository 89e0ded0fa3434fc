/*
 * Contract the confirmation fragment binds to: LiveData for the shown booking details, price and
 * cancel visibility, two event streams for navigation and map errors, and actions for buttons and
 * lifecycle. It also extends ViewStateSource, ConfirmationActions and DismissListener.
 */
package app.confirmation

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import app.map.MapCoordinates
import app.net.Resource
import app.presentation.common.NoOpCallbacks
import app.presentation.common.PropertyWithVisibility
import app.presentation.common.ViewStateSource
import app.booking.DomainBooking as Booking
import app.result.DataResult
import app.screen.ConfirmationActions
import app.screen.DismissListener

interface ConfirmationViewModel : ViewStateSource, ConfirmationActions, DismissListener {
    /**
     * BaseConfirmationFragment observes this through a MapStateObserver that holds its map
     * fragment.
     */
    val errorEvents: LiveData<Resource<MapCoordinates>>
    val navigationEvents: LiveData<Resource<NoOpCallbacks>>

    val icon: LiveData<Drawable>

    val price: LiveData<String>

    val currency: LiveData<String?>

    val title: LiveData<String?>

    val subtitle: LiveData<String?>

    val pickupAddress: LiveData<String?>

    val destinationAddress: LiveData<String?>

    /** Whether the cancel button shows. */
    val cancelVisible: LiveData<Boolean>

    fun onInitialize()

    fun onRefresh()

    fun onFragmentPaused()

    fun onRetry()

    /**
     * Suspends, so callers need a coroutine; the outcome comes wrapped in a DataResult.
     */
    suspend fun fetchBooking(): DataResult<Booking>

    fun onConfirmClicked()

    fun onCancelClicked()

    fun onBackPressed()

    val validationState: LiveData<PropertyWithVisibility<String>>
}
