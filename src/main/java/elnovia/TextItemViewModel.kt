package elnovia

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
) : TabsViewModel(application)
