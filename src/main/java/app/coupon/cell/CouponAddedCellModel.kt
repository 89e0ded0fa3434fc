/*
 * Pairs a simple cell model with a primary button as one CouponCell, where both the button and the
 * id default to null.
 */
package app.coupon.cell

import app.ui.cell.SimpleCellModel
import ui.models.PrimaryButtonModel

data class CouponAddedCellModel(
    override val id: String? = null,
    val cell: SimpleCellModel,
    val redeemModel: PrimaryButtonModel? = null
) : CouponCell
