/*
 * Click handler that applies the promo code currently typed into a coupon list view model. It
 * posts a loader event and starts applyPromoCode on a background coroutine. ErrorResultHandler is
 * attached to run when that job completes.
 */
package promocodes

import androidx.lifecycle.viewModelScope
import app.di2.PromoCodesLoader
import app.net.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch

class ApplyCodeFunction(
    private val viewModel: BaseCouponListViewModel
) : (() -> Unit) {

    /**
     * The invokeOnCompletion overload taking onCancelling and invokeImmediately is marked internal
     * in kotlinx.coroutines, hence the opt-in.
     */
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke() {
        // The loader event is posted before the input is read. The function then returns early
        // when promoCodeInput or its value is null.
        viewModel.loaderEvents.postValue(Resource(PromoCodesLoader.instance))
        (viewModel.promoCodeInput.value?.value ?: return)
            .let { code ->
                viewModel.viewModelScope
                    .launch(Dispatchers.Default) {
                        // With onCancelling false, the handler runs once the job has fully
                        // finished, whether normally, by failure or by cancellation. It runs at
                        // once if the job is already done.
                        viewModel.applyPromoCode(code)
                    }
                    .invokeOnCompletion(onCancelling = false, invokeImmediately = true, handler = ErrorResultHandler(viewModel))
            }
    }
}
