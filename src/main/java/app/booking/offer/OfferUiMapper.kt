/*
 * Maps fare and promo data into UI values: a fare model, a promo reduction label and a fare-type
 * label. The two labels carry a visibility flag and are built from string resources through the
 * passed view model.
 */
package app.booking.offer

import androidx.lifecycle.AndroidViewModel
import app.net.FareUiModel
import app.presentation.common.PropertyWithVisibility
import app.presentation.common.getFormattedString
import app.presentation.common.getString2
import com.m7ride.passengerapp.R
import discount.TipType
import fare.model.DomainFare
import fare.model.FareType
import formatting.LocationProvider
import formatting.PaymentRepository
import mapping.Navigator
import promotion.PromoCode

object OfferUiMapper {

    /**
     * A null fare skips the navigator and yields a default FareUiModel.
     */
    fun toFareUi(navigator: Navigator, fare: DomainFare?): FareUiModel {
        return fare?.let { navigator.map(it) } ?: FareUiModel()
    }

    fun buildPromoCodeInput(
        context: AndroidViewModel,
        locationProvider: LocationProvider,
        paymentRepository: PaymentRepository,
        promo: PromoCode?,
        promoValidated: Boolean,
    ): PropertyWithVisibility<String> {
        // A currency discount is formatted as an amount and a percentage discount as a percentage.
        // Any other or missing type gives no label.
        val discountType = promo?.discount?.type
        return when (discountType) {
            TipType.CURRENCY -> {
                locationProvider.formatAmount(promo?.discount?.value)
            }
            TipType.PERCENTAGE -> {
                paymentRepository.formatPercentage(promo?.discount?.value?.toInt())
            }
            else -> null
        }.run{
            // A null formatted value skips the string resource and leaves the result null.
            this?.let {
                context.getFormattedString(R.string.promo_code_reduction_input, it)
            }
        }.run {
            // The reduction is only shown once the promo code has been validated
            PropertyWithVisibility(this, !this.isNullOrEmpty() && promoValidated)
        }
    }

    /**
     * Fixed, range and estimated fares each get a label. Any other type, or a null fare, leaves
     * the label null, and the flag below marks it hidden.
     */
    fun buildFareTypeInput(context: AndroidViewModel, fare: DomainFare?): PropertyWithVisibility<String> {
        val fareType = when (fare?.type) {
            FareType.FIXED -> context.getString2(R.string.label_fixed_fare_type)
            FareType.RANGE -> context.getString2(R.string.label_range_fare_type)
            FareType.ESTIMATE -> context.getString2(R.string.label_estimated_fare_type)
            else -> null
        }

        // The label is visible only when it has non-blank text.
        return PropertyWithVisibility(fareType, !fareType.isNullOrBlank())
    }
}
