/*
 * Declares the LiveData a coupon list screen exposes, namely toolbar, promo input, add button and
 * items, plus the hooks an implementation supplies: loading coupons as a DataResult and rendering
 * them as cells.
 */
package promocodes

import androidx.lifecycle.MutableLiveData

import app.coupon.cell.CouponCell as CouponItem
import app.presentation.common.ViewRouter
import app.presentation.common.ViewStateSource
import ui.models.InputFieldModel
import ui.models.PrimaryButtonModel
import ui.models.ToolbarModel
import content.ContentSelector
import coupon.Coupon
import app.result.DataResult

interface CouponListViewModel : ViewRouter, ContentSelector, ViewStateSource {
    val toolbarState: MutableLiveData<ToolbarModel>
    val promoCodeInput: MutableLiveData<InputFieldModel>
    val addPromoButtonState: MutableLiveData<PrimaryButtonModel>
    val couponItems: MutableLiveData<List<CouponItem>>
    suspend fun fetchCoupons(): DataResult<List<Coupon>>
    fun createCouponItems(): List<CouponItem>
}
