package elnovia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.presentation.common.PropertyWithVisibility
import com.m7ride.passengerapp.booking.R
import android.app.Application
import analytics.AnalyticsTracker
import app.presentation.common.TabsViewModel
import app.result.ActionResult

/**
 * The sheet offering to call the driver (through the app) or the driver's phone number directly.
 * Each call reports how it went; [dismiss] closes the sheet after a choice, [cancelAction] runs
 * when the sheet is cancelled instead.
 */
class TextItemViewModel(
    application: Application,
    @JvmField val tracker: AnalyticsTracker,
    @JvmField val phoneNumber: String?,
    @JvmField val callDriver: () -> ActionResult,
    @JvmField val callNumber: (String) -> ActionResult,
    @JvmField val dismiss: () -> Unit,
    @JvmField val cancelAction: () -> Unit
) : TabsViewModel(application) {

    /** The first row: calling the driver through the app. */
    val titleState: LiveData<PropertyWithVisibility<String>> =
        MutableLiveData(PropertyWithVisibility(application.getString(R.string.driver_details_call), true))

    /** The second row: the driver's own number, shown only when there is one. */
    val subtitleState: LiveData<PropertyWithVisibility<String>> =
        MutableLiveData(PropertyWithVisibility(phoneNumber, phoneNumber != null))
}
