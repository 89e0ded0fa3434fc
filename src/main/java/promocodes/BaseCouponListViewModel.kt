/*
 * Drives a coupon list screen. onEnter sets up the toolbar, input and add button, then loads
 * coupons on the IO dispatcher into the shared coupons list, posts the rendered items and switches
 * tabs by outcome. applyPromoCode redeems a code through couponRepository and either merges the
 * new coupons and re-renders, or posts an error event chosen by the service's error code.
 * Subclasses supply fetchCoupons and createCouponItems, and toCouponItem with the two format
 * methods turns one coupon into a cell. Every LiveData write here uses postValue, so these methods
 * can run off the main thread.
 */
package promocodes

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.coupon.cell.CouponAddedCellModel
import app.coupon.cell.CouponHeaderCellModel
import app.coupon.cell.CouponCell as CouponItem
import app.di2.DialogActionListener
import app.di2.GenericDialogErrorEvent
import app.di2.ObserverHandler
import app.di2.PromoCodeAddedSuccess
import app.di2.PromoCodeAlreadyAppliedError
import app.di2.PromoCodeExpiredError
import app.di2.PromoCodeInvalidErrorDialog
import app.presentation.common.TabsViewModel
import app.presentation.common.getFormattedString
import app.presentation.common.getString
import app.ui.cell.HeaderCellModel
import app.ui.cell.IconModel
import app.ui.cell.SimpleCellModel
import ui.models.InputFieldModel
import ui.models.PrimaryButtonModel
import ui.models.ToolbarModel
import com.m7ride.passengerapp.R
import coupon.Coupon
import app.tips.TipType
import org.threeten.bp.ZonedDateTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.formatting.AddressProvider
import app.formatting.LocationProvider
import app.formatting.PaymentRepository
import repository.CouponRepository
import app.result.DataResult
import app.net.Event
import util.formatOrFallback

abstract class BaseCouponListViewModel(
    application: Application,
    val couponRepository: CouponRepository,
    val dateFormatter: AddressProvider,
    val percentFormatter: PaymentRepository,
    val currencyFormatter: LocationProvider,
    val onBack: () -> Unit,

    ) :  TabsViewModel(application), CouponListViewModel, DialogActionListener   {

    /**
     * Read and written from both the main thread and the IO coroutine, so every access in this
     * class locks on the list itself.
     */
    val coupons = mutableListOf<Coupon>()
    override val toolbarState = MutableLiveData<ToolbarModel>()
    override val promoCodeInput = MutableLiveData<InputFieldModel>()

    override val addPromoButtonState
        get() = addButtonState

    /**
     * The mediator reruns its observer whenever promoCodeInput changes while the button state is
     * being observed.
     */
    val addButtonState = MediatorLiveData<PrimaryButtonModel>().apply {
        addSource(promoCodeInput, ObserverHandler(this@BaseCouponListViewModel))
    }

    override val couponItems = MutableLiveData<List<CouponItem>>()

    /** The loader channel under the names the add button's handlers post to: shown while a code is applied, hidden after. */
    val loaderEvents get() = addressEvents
    /**
     * This is the same object as loaderEvents, and ErrorResultHandler posts here.
     */
    val failureEvent get() = addressEvents

    suspend fun applyPromoCode(promoCode: String) {
        onSecondaryAction()

        when (val result = couponRepository.redeem(promoCode)) {
            is DataResult.Success -> {
                onDismissed()
                val newCoupons = result.data
                updatePromoInput("")
                // Redeemed coupons go ahead of existing ones: [A, B] plus [C] becomes [C, A, B].
                synchronized(coupons) { coupons.addAll(0, newCoupons) }
                refreshCouponList()
                paymentEvents.postValue(Event(PromoCodeAddedSuccess))
            }
            is DataResult.Failure -> {
                onPrimaryAction()
                // A null or unrecognised error code falls through to the generic error dialog.
                tripEvents.postValue(
                    Event(
                        when (result.error?.code) {
                            "COUPON-SERVICE-01" -> PromoCodeInvalidErrorDialog
                            "COUPON-SERVICE-02" -> PromoCodeExpiredError
                            "COUPON-SERVICE-03" -> PromoCodeAlreadyAppliedError
                            else -> GenericDialogErrorEvent()
                        }
                    )
                )
            }
        }
    }

    fun formatDiscountText(coupon: Coupon): String {
        // Only currency and percentage discounts yield a value, and toInt drops any fraction of
        // the percentage. A missing discount or another type leaves null.
        val value: Any? = when (coupon.discount?.type) {
            TipType.CURRENCY -> currencyFormatter.format(coupon.discount?.amount)
            TipType.PERCENTAGE -> percentFormatter.format(coupon.discount?.percentage?.toInt())
            else -> null
        }
        // When this yields null, the coupon name is shown alone, or an empty string if the name is
        // also null.
        return value.formatOrFallback(coupon.name) { discount, name ->
            getFormattedString(
                R.string.offer_screen_coupon_display_format,
                discount,
                name
            )
        } ?: coupon.name.orEmpty()
    }

    fun formatExpiryText(coupon: Coupon): String? {
        // With no expiry date there is no subtitle, and a date equal to now is not before it, so
        // it counts as active.
        val date = coupon.expiresAt ?: return null
        val isExpired = date.isBefore(ZonedDateTime.now())
        val formattedDate = dateFormatter.format(date)
        return when {
            isExpired -> getFormattedString(
                R.string.inactive_promo_code_expiry_date_description,
                formattedDate
            )
            else -> getFormattedString(
                R.string.active_promo_code_expiry_date_description,
                formattedDate
            )
        }
    }

    /**
     * The lock is reentrant, so this can be called from createCouponItems while refreshCouponList
     * already holds it.
     */
    fun buildCouponItems(): List<CouponItem> = synchronized(coupons) { coupons.mapNotNull { toCouponItem(it) } }

    fun createSectionHeader(title: String): CouponItem =
        CouponHeaderCellModel(cell = HeaderCellModel(title = title))

    open fun toCouponItem(coupon: Coupon): CouponAddedCellModel {
        return CouponAddedCellModel(
            id = coupon.id,
            cell = SimpleCellModel(
                title = formatDiscountText(coupon),
                subtitle = formatExpiryText(coupon)
            )
        )
    }

    override fun refresh() = onDismiss()

    fun updatePromoInput(value: String): Unit = promoCodeInput.postValue(
        InputFieldModel(value = value,
            hint = getString(R.string.add_promo_code_input),
            onValueChange = InputUpdatedFunction(this)
        )
    )

    /**
     * The button is enabled only when the input currently holds a non-empty value, so an empty or
     * null value leaves it disabled.
     */
    fun updateAddButton() = addButtonState.postValue(PrimaryButtonModel(
            title = getString(R.string.add_promo_code_button),
            isEnabled = !promoCodeInput.value?.value.isNullOrEmpty(),
            onClick = ApplyCodeFunction(this)
    ))

    override fun onEnter() {
        toolbarState.postValue(
            ToolbarModel(
                title = getString(R.string.promo_codes_dashboard_page_title),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = RequestDismissFunction(this)
                )
            )
        )

        updatePromoInput(value = "")
        updateAddButton()

        // Tab 2 is selected before the request and is replaced by tab 0 on success or tab 1 on
        // failure.
        viewModelScope.launch(Dispatchers.IO) {
            selectTab(2)
            when (val result = fetchCoupons()) {
                is DataResult.Success -> {
                    synchronized(coupons) {
                        // The list is cleared and refilled under one lock, so a concurrent refresh
                        // never sees a half-replaced list. Unlike applyPromoCode, this replaces
                        // the list rather than merging into it.
                        coupons.clear()
                        coupons.addAll(result.data)
                    }
                    refreshCouponList()
                    selectTab(0)
                }
                is DataResult.Failure -> selectTab(1)
            }
        }
    }

    fun refreshCouponList() {
        // The subclass's items are built under the lock and copied into a new list before posting.
        val items = synchronized(coupons) { mutableListOf<CouponItem>().apply { addAll(createCouponItems()) } }
        couponItems.postValue(items)
    }

    override fun onExit() = onBack.invoke()
}
