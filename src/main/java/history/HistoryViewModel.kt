package history

import android.app.Application
import app.presentation.common.TabsViewModel

/**
 * The history screen's own model; its pages and details have theirs.
 */
class HistoryViewModel(application: Application) : TabsViewModel(application) {

    /** Runs once the screen's layout is set. */
    fun initialize() = onEnter()
}
