/*
 * Wraps a banner model as a CouponCell whose id defaults to null.
 */
package app.coupon.cell

import ui.models.BannerModel

data class CouponRedeemedCellModel(override val id: String? = null, val cell: BannerModel) :
    CouponCell
