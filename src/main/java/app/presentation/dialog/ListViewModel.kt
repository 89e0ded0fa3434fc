/*
 * Base view model for a list dialog: entering publishes the subclass's built items to observers,
 * and exiting runs the close callback given at construction.
 */
package app.presentation.dialog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.presentation.common.TabsViewModel
import ui.models.OptionModel

public abstract class ListViewModel(app: Application, val onClose: () -> Unit) : TabsViewModel(app) {
    val items = MutableLiveData<List<OptionModel>>()

    override fun onEnter() {
        // postValue lets this be called off the main thread; observers receive the list later.
        items.postValue(buildItems())
    }

    override fun onExit() {
        onClose()
    }

    public abstract fun buildItems(): List<OptionModel>
}
