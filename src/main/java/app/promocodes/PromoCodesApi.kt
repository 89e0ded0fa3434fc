package app.promocodes

import app.discount.DiscountDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The customer's coupons on the backend: the active ones, and redeeming a promo code.
 */
interface PromoCodesApi {

    @GET("v1/coupons/me")
    suspend fun fetchCoupons(): Response<List<CouponResponse>>

    /** Answers the coupons the code added. */
    @POST("v1/coupons/me")
    suspend fun redeem(@Body request: RedeemCouponRequest): Response<List<CouponResponse>>
}

data class RedeemCouponRequest(val code: String)

/** A coupon as the backend sends it; [expiresAt] is an ISO-8601 date-time. */
data class CouponResponse(val id: String?, val name: String?, val discount: DiscountDetails?, val expiresAt: String?)
