/*
 * Carries one text string as a CouponCell whose id defaults to null.
 */
package app.coupon.cell

data class CouponEmptyCellModel(override val id: String? = null, val text: String) : CouponCell
