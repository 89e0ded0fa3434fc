/*
 * Extension helpers for views and view models: bolding part of a string, reading theme attributes,
 * fetching drawables and formatted strings, mapping payment method types to card icons, and
 * checking night mode. View-model helpers reach resources through the PassengerAppApplication
 * instance, while the drawable helper needs the current activity.
 */
package app.presentation.common

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.passengerapp.PassengerAppApplication
import com.m7ride.passengerapp.R

/**
 * Start is inclusive and end exclusive, so "Hello world".boldSpan(0, 5) bolds "Hello";
 * SPAN_INCLUSIVE_INCLUSIVE also bolds text later inserted at either edge, and indices outside
 * 0..length make setSpan throw.
 */
fun String.boldSpan(start: Int, end: Int): CharSequence = SpannableStringBuilder(this).apply {
    setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}

/**
 * The boolean from resolveAttribute is not checked, so a missing attribute returns whatever data
 * the TypedValue already holds, 0 for a fresh one; passing a shared TypedValue reuses it across
 * calls.
 */
fun Context.resolveThemeAttr(attrId: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    theme.resolveAttribute(attrId, typedValue, resolveRefs)
    return typedValue.data
}

fun AndroidViewModel.getDrawable(@DrawableRes res: Int): Drawable? {
    // Returns null when no activity is current, so callers must handle a missing drawable; using
    // the activity resolves the drawable against its theme.
    return getApplication<PassengerAppApplication>().contextProvider.currentActivity?.let {
        ContextCompat.getDrawable(it, res)
    }
}

fun AndroidViewModel.getPluralString(@PluralsRes res: Int, quantity: Int, vararg args: String): String {
    // Quantity only picks the plural form, e.g. "one" or "other"; the picked pattern is then
    // filled with args by String.format in the default locale, so the number appears only if
    // passed in args.
    return String.format(getApplication<PassengerAppApplication>().resources.getQuantityString(res, quantity), *args)
}

fun AndroidViewModel.getString(@StringRes res: Int, vararg args: String): String {
    // Formats with String.format rather than getString's own format args; a pattern without
    // placeholders simply ignores extra args.
    return String.format(getApplication<PassengerAppApplication>().getString(res), *args)
}

@DrawableRes
fun DomainPaymentMethodType.getCardIcon(): Int = when (this) {
    DomainPaymentMethodType.AMEX -> R.drawable.ic_card_amex
    DomainPaymentMethodType.DINERS -> R.drawable.ic_card_dinersclub
    DomainPaymentMethodType.DISCOVER -> R.drawable.ic_card_discover
    DomainPaymentMethodType.JCB -> R.drawable.ic_card_jcb
    DomainPaymentMethodType.MASTERCARD -> R.drawable.ic_card_mastercard
    DomainPaymentMethodType.UNION_PAY -> R.drawable.ic_card_unionpay
    DomainPaymentMethodType.VISA -> R.drawable.ic_card_visa
    DomainPaymentMethodType.LEGACY_BUSINESS -> R.drawable.ic_card_businessaccount
    DomainPaymentMethodType.BUSINESS_SOLUTION -> R.drawable.ic_card_businessaccount
    DomainPaymentMethodType.GOOGLE_PAY -> R.drawable.ic_google_pay
    DomainPaymentMethodType.CASH -> R.drawable.ic_card_unknown
    DomainPaymentMethodType.UNKNOWN -> R.drawable.ic_card_unknown
}

@DrawableRes
fun DomainPaymentMethodType.getSmallCardIcon(): Int = when (this) {
    DomainPaymentMethodType.AMEX -> R.drawable.ic_card_amex_small
    DomainPaymentMethodType.DINERS -> R.drawable.ic_card_dinersclub_small
    DomainPaymentMethodType.DISCOVER -> R.drawable.ic_card_discover_small
    DomainPaymentMethodType.JCB -> R.drawable.ic_card_jcb_small
    DomainPaymentMethodType.MASTERCARD -> R.drawable.ic_card_mastercard_small
    DomainPaymentMethodType.UNION_PAY -> R.drawable.ic_card_unionpay_small
    DomainPaymentMethodType.VISA -> R.drawable.ic_card_visa_small
    DomainPaymentMethodType.LEGACY_BUSINESS -> R.drawable.ic_card_businessaccount_small
    DomainPaymentMethodType.BUSINESS_SOLUTION -> R.drawable.ic_card_businessaccount_small
    DomainPaymentMethodType.GOOGLE_PAY -> R.drawable.ic_google_pay_small
    DomainPaymentMethodType.CASH -> R.drawable.ic_card_unknown_small
    DomainPaymentMethodType.UNKNOWN -> R.drawable.ic_card_unknown_small
}

/**
 * This overload skips String.format, so a literal % in the resource is returned as is.
 */
fun AndroidViewModel.getString(@StringRes res: Int): String = getApplication<PassengerAppApplication>().getString(res)

fun Context.isNightMode(): Boolean {
    // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES counts as night, and every other
    // value returns false.
    val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return when (nightModeFlags) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_MASK,
        Configuration.UI_MODE_NIGHT_NO,
        Configuration.UI_MODE_NIGHT_UNDEFINED -> false

        else -> false
    }
}
