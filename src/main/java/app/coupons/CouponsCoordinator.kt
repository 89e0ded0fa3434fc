package app.coupons

/**
 * Navigation of the coupons flow: leaving it.
 */
interface CouponsCoordinator {
    fun dismissCoupons()
}
