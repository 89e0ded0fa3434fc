/*
 * Call menu action: it tracks the selection on the IO dispatcher, posts NoneAction to navigation,
 * then calls openCall on accountStore.
 */
package app.menu2

import analytics.events.CallSelectedEvent
import androidx.lifecycle.viewModelScope
import app.net.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke(){
        // Track the call selection in the background
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.analyticsTracker.track(CallSelectedEvent)
        }
        // Runs without waiting, so the tracking coroutine may finish later.
        viewModel.navigateToMenuLiveData.postValue(Resource(NoneAction))
        viewModel.accountStore.openCall()
    }
}
