package app.coupon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.cardentry.ScreenScaffold
import androidx.compose.runtime.livedata.observeAsState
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
    val isLoading: Boolean by viewModel.isSelected.observeAsState(false)
    val isContent: Boolean by viewModel.isEnabled.observeAsState(false)
    val isError: Boolean by viewModel.isVisible.observeAsState(false)
    val toolbar: ToolbarModel by viewModel.toolbarState.observeAsState(ToolbarModel())
    val inputModel: InputFieldModel by viewModel.promoCodeInput.observeAsState(InputFieldModel())
    // Until the view model emits, the button has an empty title and a click that does nothing.
    val addModel by viewModel.addPromoButtonState.observeAsState(
        PrimaryButtonModel(
            title = "",
            onClick = NoOpAction
        )
    )
    val coupons: List<CouponCell> by viewModel.couponItems.observeAsState(emptyList())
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
        toolbar = toolbar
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
