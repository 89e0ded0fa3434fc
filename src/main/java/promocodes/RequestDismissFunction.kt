/*
 * Lets a dismiss request call the view model's onExit.
 */
package promocodes

class RequestDismissFunction(
    private val viewModel: BaseCouponListViewModel
) : (() -> Unit) {

    override fun invoke() {
        viewModel.onExit()
    }
}
