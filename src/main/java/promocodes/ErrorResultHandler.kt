/*
 * Works as a (Throwable?) -> Unit callback and posts DefaultLoader to failureEvent for any cause,
 * including null.
 */
package promocodes

import app.di2.DefaultLoader
import app.net.Event

class ErrorResultHandler(val viewModel: BaseCouponListViewModel) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        viewModel.failureEvent.postValue(Event(DefaultLoader))
    }
}
