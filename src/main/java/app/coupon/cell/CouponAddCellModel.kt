/*
 * Pairs an input field model with a primary button model as one CouponCell whose id is optional.
 */
package app.coupon.cell

import ui.models.InputFieldModel
import ui.models.PrimaryButtonModel

data class CouponAddCellModel(
    override val id: String? = null,
    val inputModel: InputFieldModel,
    val addModel: PrimaryButtonModel
) : CouponCell
