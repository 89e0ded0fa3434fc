package app.coupon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.coupon.cell.CouponAddCellModel
import app.coupon.cell.CouponAddedCellModel
import app.coupon.cell.CouponCell
import app.coupon.cell.CouponEmptyCellModel
import app.coupon.cell.CouponHeaderCellModel
import app.coupon.cell.CouponRedeemedCellModel
import app.theme.Dimens
import app.ui.cell.SimpleCellModel
import app.ui.components.PrimaryButton
import app.ui.components.showBanner
import widgets.InputField

/**
 * The coupon screen's rows in the given order, one composable per cell kind.
 */
@Composable
internal fun CouponList(couponCells: List<CouponCell>) {
    LazyColumn(modifier = Modifier.padding(vertical = Dimens.screenPadding)) {
        items(couponCells) { cell ->
            val rowModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.screenPadding, vertical = Dimens.padding)
            when (cell) {
                is CouponHeaderCellModel -> Text(
                    text = cell.cell.title,
                    style = MaterialTheme.typography.subtitle2,
                    modifier = rowModifier
                )

                is CouponEmptyCellModel -> Text(
                    text = cell.text,
                    style = MaterialTheme.typography.body2,
                    modifier = rowModifier
                )

                is CouponRedeemedCellModel -> showBanner(modifier = rowModifier, model = cell.cell)

                is CouponAddedCellModel -> Row(
                    modifier = rowModifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CouponTexts(cell.cell, Modifier.weight(1f))
                    cell.redeemModel?.let { PrimaryButton(model = it) }
                }

                is CouponAddCellModel -> Column(modifier = rowModifier) {
                    InputField(
                        value = cell.inputModel.value.orEmpty(),
                        label = cell.inputModel.hint ?: cell.inputModel.title,
                        onValueChange = cell.inputModel.onValueChange,
                        modifier = Modifier.fillMaxWidth()
                    )
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Dimens.padding),
                        model = cell.addModel
                    )
                }
            }
        }
    }
}

/** A coupon's discount line with its expiry below it, when it has one. */
@Composable
private fun CouponTexts(cell: SimpleCellModel, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(text = cell.title, style = MaterialTheme.typography.body1)
        cell.subtitle?.let { Text(text = it, style = MaterialTheme.typography.caption) }
    }
}
