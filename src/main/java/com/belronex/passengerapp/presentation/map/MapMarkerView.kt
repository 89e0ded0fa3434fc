/*
 * Map marker card with a coloured icon area that shows an icon, an ETA number or a loading
 * spinner, plus an optional text label with a caret. setMarker applies a whole MarkerData at once,
 * while the other public methods change one part afterwards. The views' visibility carries state
 * between calls: setMarker leaves the icon area alone while the spinner is visible, and the label
 * and caret appear only when the label holds text.
 */
package com.belronex.passengerapp.presentation.map

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.m7ride.passengerapp.R
import marker.MarkerData
import marker.MarkerTextMode
import util.resolveThemeAttr

class MapMarkerView : CardView {
    /**
     * Only the layout-inflation constructor exists, with a default style of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    private val iconContainer: FrameLayout
    private val icon: ImageView
    private val etaContainer: LinearLayout
    private val etaValue: TextView
    private val etaBase: TextView
    private val progressBar: ProgressBar
    private val markerText: TextView
    private val caret: ImageView

    init {
        inflate(context, R.layout.view_map_marker, this)
        iconContainer = findViewById(R.id.view_map_marker_icon_container)
        icon = findViewById(R.id.view_map_marker_icon)
        etaContainer = findViewById(R.id.view_map_marker_eta_container)
        etaValue = findViewById(R.id.view_map_marker_eta_value)
        etaBase = findViewById(R.id.view_map_marker_eta_base)
        progressBar = findViewById(R.id.view_map_marker_progress)
        markerText = findViewById(R.id.view_map_marker_text)
        caret = findViewById(R.id.view_map_marker_caret)

        // This radius is also used later for the corners of the icon background.
        radius = context.resources.getDimension(R.dimen.radius_small)
        cardElevation = context.resources.getDimension(R.dimen.map_marker_view_elevation)
    }

    /**
     * A theme attribute takes precedence over a colour resource; the result is null if neither is
     * set or markerData is null.
     */
    private fun resolveTextColor(markerData: MarkerData?): Int? =
        ((markerData?.textColorAttr)?.let { context.resolveThemeAttr(it) }) ?: markerData?.textColorRes?.let { context.getColor(it) }

    private fun showEtaText(eta: String) {
        progressBar.visibility = View.INVISIBLE
        icon.visibility = View.INVISIBLE
        etaContainer.visibility = View.VISIBLE
        etaValue.text = eta
    }

    fun setMarker(markerData: MarkerData?) {
        val isBadge: Boolean = markerData?.isBadge ?: false
        // For example, a badge with text "" or null is a lone badge, while a badge with text "A"
        // is not.
        val onlyBadge: Boolean = isBadge && (markerData?.text.isNullOrEmpty())

        (((markerData?.backgroundThemeAttr)?.let<Int, Int?> { context.resolveThemeAttr(it) }) ?: markerData?.backgroundColorRes?.let { context.getColor(it) })
            ?.let {
                val backgroundDrawable = GradientDrawable().also { drawable ->
                    drawable.mutate()
                    drawable.shape = GradientDrawable.RECTANGLE
                    drawable.setColor(it)
                    // A lone badge is rounded on every corner, otherwise only on the left side
                    drawable.cornerRadii = when (onlyBadge) {
                        true -> {
                            floatArrayOf(
                                radius,
                                radius,
                                radius,
                                radius,
                                radius,
                                radius,
                                radius,
                                radius
                            )
                        }
                        false -> {
                            // The values are x/y pairs for top-left, top-right, bottom-right and
                            // bottom-left, in that order.
                            floatArrayOf(
                                radius,
                                radius,
                                0f,
                                0f,
                                0f,
                                0f,
                                radius,
                                radius
                            )
                        }
                    }
                }
                iconContainer.background = backgroundDrawable
            }
        resolveTextColor(markerData)?.let {
            etaValue.setTextColor(it)
            etaBase.setTextColor(it)
        }

        // While the spinner is showing, the ETA and icon are left untouched, so a marker update
        // cannot hide the loading state.
        if (progressBar.visibility != View.VISIBLE) {
            // An ETA of 5 is shown as "5"; without an ETA the icon is shown instead, tinted with
            // the text colour.
            markerData?.etaValue?.let {
                showEtaText(it.toString())
            } ?: run {
                markerData?.icon?.let { drawable ->
                    resolveTextColor(markerData)?.let { drawable.setTint(it) }
                    icon.setImageDrawable(drawable)
                }
                progressBar.visibility = View.INVISIBLE
                etaContainer.visibility = View.INVISIBLE
                icon.visibility = View.VISIBLE
            }
        }

        // A null text keeps the previous label.
        markerData?.text?.let {
            markerText.text = it
        }

        if (!onlyBadge) {
            val markerTextWidth: Int? =
                when (markerData?.textMode) {
                    MarkerTextMode.MINI -> resources.getDimensionPixelSize(R.dimen.map_marker_view_mini_text_width)
                    MarkerTextMode.REGULAR, null -> resources.getDimensionPixelSize(R.dimen.map_marker_view_regular_text_width)
                    else -> null
                }
            markerTextWidth?.let {
                markerText.layoutParams = markerText.layoutParams.apply { width = it }
            }
            // This only shows the label; hiding it happens in setMarkerLoading(true).
            if (markerData?.text?.isNotEmpty() == true) {
                markerText.visibility = View.VISIBLE
                caret.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null ETA switches the area back to the icon.
     */
    fun setMarkerEta(markerEta: Int?) {
        markerEta?.let {
            showEtaText(it.toString())
        } ?: run {
            progressBar.visibility = View.INVISIBLE
            etaContainer.visibility = View.INVISIBLE
            icon.visibility = View.VISIBLE
        }
    }

    /**
     * Passing false changes nothing; the spinner stays until setMarkerEta replaces it.
     */
    fun setMarkerEtaLoading(isLoading: Boolean) {
        if (isLoading) {
            progressBar.visibility = View.VISIBLE
            etaContainer.visibility = View.INVISIBLE
            icon.visibility = View.INVISIBLE
        }
    }

    /**
     * Loading clears the text, so a later false shows nothing until setMarkerText or setMarker
     * puts text back.
     */
    fun setMarkerLoading(isLoading: Boolean) {
        if (isLoading) {
            markerText.text = ""
            markerText.visibility = View.GONE
            caret.visibility = View.GONE
        } else {
            if (markerText.text.isNotEmpty()) {
                markerText.visibility = View.VISIBLE
                caret.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Changes only the text; setMarkerLoading(false) or setMarker makes it visible.
     */
    fun setMarkerText(markerText: String?) {
        this.markerText.text = markerText
    }
}
