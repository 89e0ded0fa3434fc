package app.confirmation

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import app.error.ErrorEvent
import app.net.Resource
import app.presentation.common.NoOpCallbacks
import app.presentation.common.PropertyWithVisibility
import app.presentation.common.ViewStateSource
import app.booking.Booking
import app.result.DataResult
import app.screen.ConfirmationActions
import app.screen.DismissListener

/**
 * Contract that the confirmation fragment binds to and drives through its lifecycle callbacks.
 */
interface ConfirmationViewModel : ViewStateSource, ConfirmationActions, DismissListener {
    override val errorEvents: LiveData<Resource<ErrorEvent>>
    override val navigationEvents: LiveData<Resource<NoOpCallbacks>>
    override val isLoading2: LiveData<Boolean>

    val icon: LiveData<Drawable>

    val price: LiveData<String>

    val currency: LiveData<String?>

    val title: LiveData<String?>

    val subtitle: LiveData<String?>

    val pickupAddress: LiveData<String?>

    val destinationAddress: LiveData<String?>

    fun onInitialize()

    fun onRefresh()

    /**
     * Called from the fragment's onPause, after super.onPause.
     */
    fun onFragmentPaused()

    fun onRetry()

    /**
     * Suspends; the Booking or a failure comes back wrapped in DataResult.
     */
    suspend fun loadPaymentMethod(): DataResult<Booking>

    /**
     * Invoked through OnConfirmClick; onCancelClicked is reached through OnCancelClick.
     */
    fun onConfirmClicked()

    fun onCancelClicked()

    fun onBackPressed()

    fun onCloseClicked()

    override fun onClear()

    val validationState: LiveData<PropertyWithVisibility<String>>
}
