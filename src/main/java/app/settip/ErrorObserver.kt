/*
 * Error callback that ignores the throwable, even a null one, and posts a DefaultLoader resource
 * to the view model's addressEvents.
 */
package app.settip

import app.di2.DefaultLoader
import app.net.Resource

class ErrorObserver(private val viewModel: SetTipViewModel) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        viewModel.addressEvents.postValue(Resource(DefaultLoader.instance))
    }
}
