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
 * The sheet offering to call the driver on the driver's number ([callNumber], shown only when
 * there is one) or support ([callDriver], the call that needs no number). Each call reports how
 * it went; [dismiss] closes the sheet after a choice, [cancelAction] runs when the sheet is
 * cancelled instead.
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

    /** The row calling the driver's number. */
    val titleState: LiveData<PropertyWithVisibility<String>> =
        MutableLiveData(PropertyWithVisibility(application.getString(R.string.driver_details_call), phoneNumber != null))

    /** The row calling support. */
    val subtitleState: LiveData<PropertyWithVisibility<String>> =
        MutableLiveData(PropertyWithVisibility(application.getString(R.string.menu_screen_button_call), true))
}
