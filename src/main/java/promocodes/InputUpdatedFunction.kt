/*
 * Forwards each typed promo code string to the view model's updatePromoInput.
 */
package promocodes

class InputUpdatedFunction(
    private val viewModel: BaseCouponListViewModel
) : ((String) -> Unit) {

    override fun invoke(input: String) {
        viewModel.updatePromoInput(input)
    }
}
