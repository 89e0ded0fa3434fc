package app.coupon.cell

/**
 * A row of the coupon list, identified by its id (null for rows with no coupon behind them).
 */
interface CouponCell {
    val id: String?
}
