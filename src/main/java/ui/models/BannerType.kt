/*
 * Lists the eight banner kinds, from error states to ratings and coupons.
 */
package ui.models

enum class BannerType {
    CoverageErrorBanner,
    GpsErrorBanner,
    LocationPermissionErrorBanner,
    LocationServicesErrorBanner,
    RatingBanner,
    SurgeBanner,
    NetworkingBanner,
    RedeemedCouponBanner,
}
