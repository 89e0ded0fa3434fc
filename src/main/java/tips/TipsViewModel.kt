package tips

import android.app.Application
import app.presentation.common.TabsViewModel

/**
 * Model of the tips activity, which only hosts the default-tip screen.
 */
class TipsViewModel(application: Application) : TabsViewModel(application)
