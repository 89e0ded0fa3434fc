package historylist

import android.app.Application
import app.presentation.common.TabsViewModel

/** View model of the history list host; the pages hold their own lists. */
class HistoryListViewModel(application: Application) : TabsViewModel(application)
