/*
 * Wraps a header cell model as a CouponCell whose id defaults to null.
 */
package app.coupon.cell

import app.ui.cell.HeaderCellModel

data class CouponHeaderCellModel(
    override val id: String? = null,
    val cell: HeaderCellModel
) : CouponCell
