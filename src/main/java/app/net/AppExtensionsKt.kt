/*
 * Gathers standalone helpers for Android views, keyboards, locales, URIs, paging headers, retries
 * and date conversion. They share no state and need no call order. Most act only on their receiver
 * and arguments. Two of them have side effects: captureBitmap changes the view's layout, and retry
 * suspends between attempts.
 */
@file:JvmName("AppExtensionsKt")

package app.net

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import okhttp3.Headers
import paging.PageLink
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.io.IOException
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import app.result.ActionResult
import app.result.ActionResult.RedirectResultSuccess

/**
 * True only when some activity can handle the intent, so it can be checked before starting it.
 */
fun Context.isIntentResolvable(intent: Intent): Boolean {
    return intent.resolveActivity(packageManager) != null
}

/**
 * Runs block with t1 as receiver and t2 as argument only when both are non-null. A null result can
 * mean either a missing input or a block that returned null.
 */
suspend fun <T1 : Any, T2 : Any, R : Any> suspendIfBothNotNull(
    t1: T1?,
    t2: T2?,
    block: suspend T1.(T2) -> R?
): R? {
    return if (t1 != null && t2 != null) block(t1, t2) else null
}

fun <T1 : Any, T2 : Any, R : Any> ifBothNotNull(t1: T1?, t2: T2?, block: (T1, T2) -> R?): R? {
    return if (t1 != null && t2 != null) block(t1, t2) else null
}

/**
 * Separates each character with a comma, e.g. "abc" gives "a,b,c". Both null and empty give "".
 */
fun String?.joinChars(): String {
    return this?.toCharArray()?.joinToString(",") ?: ""
}


/**
 * Measures with no size limits, replaces layoutParams with FrameLayout params at that size, lays
 * out at the origin and draws into a new ARGB_8888 bitmap.
 */
fun View.captureBitmap(): Bitmap {
    this.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    layoutParams = FrameLayout.LayoutParams(measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    layout(0, 0, measuredWidth, measuredHeight)
    draw(canvas)
    return bitmap
}

/**
 * Names the language in that locale's own language, lowercased and then with its first letter
 * titlecased, e.g. Locale.GERMAN gives "Deutsch".
 */
fun Locale.getDisplayLanguageLower(): String {
    return getDisplayLanguage(this).lowercase(Locale.ROOT)
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
}

fun Locale.getLanguageTagLower() = toLanguageTag().lowercase(Locale.ROOT)


/**
 * Each name maps to its first value; entries whose value is null are dropped before the cast.
 */
fun Uri.getQueryParameterMap(): Map<String, String> {
    val keys = queryParameterNames
    return keys.associateBy({ it }, { getQueryParameter(it) }).filterValues { it != null } as Map<String, String>
}

fun View.hideKeyboard() {
    with(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
        hideSoftInputFromWindow(windowToken, 0)
    }
}


/**
 * Checks only the first fragment here; false when there are no fragments, that entry is null, or
 * it has no child fragments.
 */
fun FragmentManager.isTopFragmentOf(className: String) = fragments.isNotEmpty() && fragments[0]?.run {
    val topFragment = childFragmentManager.fragments.lastOrNull() ?: return@run false
    topFragment::class.java.name == className
} ?: false

/**
 * Null headers, a missing link header, or no valid entry with rel "next" all count as the last
 * page.
 */
fun Headers?.isLastPage(): Boolean {
    val response = this ?: return true
    // Entries split on ", " and parts on "; ", e.g. <u?page=2>; per_page="20"; rel="next" gives
    // url "<u?page=2>" with brackets kept, perPage "20" and rel "next".
    val pageLinks = (response["link"]?.split(", ") ?: emptyList())
        .mapNotNull { value ->
            var url: String? = null
            var perPage: String? = null
            var rel: String? = null
            for (part in value.split("; ")) {
                if (part.startsWith('<') && part.endsWith('>')) {
                    url = part
                } else if (part.startsWith("per_page")) {
                    // Only a double-quoted value counts; otherwise perPage stays null and the
                    // whole entry is dropped.
                    perPage = part.split('=')
                        .getOrNull(1)
                        ?.takeIf { value -> value.startsWith('"') && value.endsWith('"') }
                        ?.run { substring(startIndex = 1, endIndex = length - 1) }
                } else if (part.startsWith("rel")) {
                    rel = part.split('=')
                        .getOrNull(1)
                        ?.takeIf { value -> value.startsWith('"') && value.endsWith('"') }
                        ?.run { substring(startIndex = 1, endIndex = length - 1) }
                        ?.run {
                            when {
                                // Any rel containing "next" in any case, such as "Next", becomes
                                // exactly "next".
                                contains("next", true) -> "next"
                                contains("last", true) || contains("last", true) -> "last"
                                else -> this
                            }
                        }
                }
            }
            return@mapNotNull if (url.isNullOrEmpty() || perPage.isNullOrEmpty() || rel.isNullOrEmpty()) {
                null
            } else {
                PageLink(url = url, perPage = perPage, rel = rel)
            }
        }

    // all is true on an empty list, so zero parsed entries means last page.
    return pageLinks.all { "next" != it.rel }
}

fun String.removeRegexMatches() = replace("".toRegex(), "")

fun String.stripRegexMatches() = replace("".toRegex(), "")

fun String.eraseRegexMatches() = replace("".toRegex(), "")


/**
 * Makes up to times attempts, returning early only on RedirectResultSuccess. Other results and
 * IOExceptions lead to a wait and another try. The last attempt's result or exception passes
 * through unguarded. With times 3, initialDelay 100, factor 2 and maxDelay 150, the waits are 100
 * and then 150. A times of 1 or less runs block once.
 */
suspend fun retry(
    times: Int,
    initialDelay: Long,
    maxDelay: Long,
    factor: Double,
    block: suspend () -> ActionResult
): ActionResult {
    var currentDelay = initialDelay
    repeat(times - 1) {
        try {
            val result = block()
            if (result is RedirectResultSuccess) {
                return result
            }
        } catch (e: IOException) {
            // a failed attempt is retried after the delay
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block() // last attempt
}


fun View.showKeyboard() {
    with(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
        showSoftInput(this@showKeyboard, 0)
    }
}


/**
 * Sub-millisecond precision is dropped. A millisecond count too large for a Long is rethrown as
 * IllegalArgumentException.
 */
fun ZonedDateTime.toDate(): Date {
    val instant = toInstant()
    return try {
        Date(instant.toEpochMilli())
    } catch (ex: ArithmeticException) {
        throw IllegalArgumentException(ex)
    }
}


/**
 * zone is a ZoneId string such as "Europe/Paris". Null uses the system default, and an invalid ID
 * makes ZoneId.of throw.
 */
fun Date.toDateTime(zone: String? = null): ZonedDateTime {
    val instant = Instant.ofEpochMilli(this.time)
    val zoneId = zone?.let { ZoneId.of(it) }
    return ZonedDateTime.ofInstant(instant, zoneId ?: ZoneId.systemDefault())
}
