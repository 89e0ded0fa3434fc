/*
 * Both listing and redeeming run through one helper that makes the call via the NetworkClient and
 * maps the answer to a DataResult of Coupon.
 */
package app.promocodes

import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.DataResult
import coupon.Coupon
import org.threeten.bp.ZonedDateTime
import repository.CouponRepository
import retrofit2.Response

/**
 * The customer's coupons over [PromoCodesApi]: listing them and redeeming a promo code.
 */
class PromoCodesNetworkDataSource(private val client: NetworkClient<PromoCodesApi>) : PromoCodesRepository, CouponRepository {

    override suspend fun fetchCoupons(): DataResult<List<Coupon>> = coupons("fetch the coupons") { client.api.fetchCoupons() }

    override suspend fun redeem(promoCode: String): DataResult<List<Coupon>> =
        coupons("redeem the promo code") { client.api.redeem(RedeemCouponRequest(promoCode)) }

    /**
     * HTTP errors keep the backend's error body; other failures name the step, as in "network
     * error - unable to redeem the promo code".
     */
    private suspend fun coupons(what: String, call: suspend () -> Response<List<CouponResponse>>): DataResult<List<Coupon>> =
        when (val result = client.call(call)) {
            is ApiResult.Success -> DataResult.Success(result.body.orEmpty().map {
                // A null body yields an empty list, and a missing expiresAt stays null.
                Coupon(it.id, it.name, it.discount, it.expiresAt?.let(ZonedDateTime::parse))
            })
            is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to $what"))
        }
}
