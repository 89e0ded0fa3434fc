/*
 * Draws the coupon screen as one lazy column and picks a layout for each cell by its concrete
 * model type. Headers and empty states are single texts. Added and redeemed coupons go through the
 * private CouponText helper for a title and an optional second line, and the add cell pairs an
 * input field with a button.
 */
package app.coupon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.dimensionResource
import app.coupon.cell.CouponAddCellModel
import app.coupon.cell.CouponAddedCellModel
import app.coupon.cell.CouponCell
import app.coupon.cell.CouponEmptyCellModel
import app.coupon.cell.CouponHeaderCellModel
import app.coupon.cell.CouponRedeemedCellModel
import app.ui.cell.SimpleCellModel
import app.ui.components.InputField
import app.ui.components.PrimaryButton
import com.m7ride.passengerapp.R

/**
 * The coupon screen's rows: section headers, coupons (title and expiry), empty-state texts and
 * the promo code field with its add button.
 */
@Composable
fun CouponList(couponCells: List<CouponCell>) {
    // One modifier, full width with the medium padding resource, is shared by every row container.
    val padding = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.padding_medium))
    LazyColumn {
        // The when has no else branch and CouponCell is not sealed, so a cell of any other type
        // renders nothing.
        items(couponCells) { cell ->
            when (cell) {
                is CouponHeaderCellModel -> Text(cell.cell.title, padding, style = MaterialTheme.typography.subtitle2)
                is CouponAddedCellModel -> Column(padding) {
                    CouponText(cell.cell)
                    // The redeem button shows only when the added coupon carries a redeemModel;
                    // redeemed coupons never get one.
                    cell.redeemModel?.let { PrimaryButton(Modifier.fillMaxWidth(), it) }
                }
                is CouponRedeemedCellModel -> Column(padding) { CouponText(cell.cell.cellModel) }
                is CouponEmptyCellModel -> Text(cell.text, padding)
                is CouponAddCellModel -> Column(padding) {
                    // remember keeps one FocusRequester for this item across recompositions.
                    InputField(field = cell.inputModel, focusRequester = remember { FocusRequester() })
                    PrimaryButton(Modifier.fillMaxWidth(), cell.addModel)
                }
            }
        }
    }
}

@Composable
private fun CouponText(cell: SimpleCellModel) {
    Text(cell.title, style = MaterialTheme.typography.body1)
    cell.subtitle?.let { Text(it, style = MaterialTheme.typography.caption) }
}
