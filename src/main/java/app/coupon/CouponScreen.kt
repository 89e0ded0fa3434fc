package app.coupon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.cardentry.ScreenScaffold
import app.compose.livedata.rememberLiveDataWithValue
import app.coupon.cell.CouponAddCellModel
import app.coupon.cell.CouponCell
import app.theme.PassengerAppTheme
import promocodes.CouponListViewModel
import ui.models.InputFieldModel
import ui.models.PrimaryButtonModel
import ui.models.ToolbarModel

@Composable
internal fun showCouponScreen(viewModel: CouponListViewModel) {
    // Each state uses the given default until its LiveData supplies a value.
    val isLoading: Boolean by viewModel.isLoading.rememberLiveDataWithValue(false)
    val isContent: Boolean by viewModel.isContent.rememberLiveDataWithValue(false)
    val isError: Boolean by viewModel.isError.rememberLiveDataWithValue(false)
    val toolbar: ToolbarModel by viewModel.toolbarState.rememberLiveDataWithValue(ToolbarModel())
    val inputModel: InputFieldModel by viewModel.promoCodeInput.rememberLiveDataWithValue(InputFieldModel())
    // Until the view model emits, the button has an empty title and a click that does nothing.
    val addModel by viewModel.addPromoButtonState.rememberLiveDataWithValue(
        PrimaryButtonModel(
            title = "",
            onClick = NoOpAction
        )
    )
    val coupons: List<CouponCell> by viewModel.couponItems.rememberLiveDataWithValue(emptyList())
    PassengerAppTheme {
        showCouponContent(
            isLoading,
            isContent,
            isError,
            toolbar,
            inputModel,
            addModel,
            coupons
        )
    }
}

@Composable
internal fun showCouponContent(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    inputModel: InputFieldModel,
    addModel: PrimaryButtonModel,
    coupons: List<CouponCell>
) {

    ScreenScaffold(
        isLoading,
        isContent,
        isError,
        toolbarModel = toolbar
    ) {
        // Copying keeps the caller's list unchanged; the add cell is always last, and is the only
        // cell when coupons is empty.
        var coupons = coupons.toMutableList()
        coupons.add(
            CouponAddCellModel(
                inputModel = inputModel,
                addModel = addModel
            )
        )
        CouponList(couponCells = coupons)
    }
}
