/*
 * Swaps the button's label for a centred indeterminate spinner while loading, then puts the label
 * back. The progressState setter saves and clears the text, and toggles the drawable, only when
 * the state moves into or out of LOADING. onDraw sizes and paints the spinner on each frame while
 * the state stays LOADING.
 */
package com.belronex.passengerapp.presentation

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.presentation.common.ButtonState
import app.presentation.common.ProgressButtonDrawableCallback
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

/**
 * A button whose progressState the bindings set: ENABLED and DISABLED only switch isEnabled, and
 * LOADING disables it and replaces the label with a spinning circular indicator in its centre
 * until another state is set.
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Holds the text that was shown before loading began, so it can be restored when the state
     * leaves LOADING.
     */
    private var label: CharSequence? = null

    private val progressDrawable: IndeterminateDrawable<CircularProgressIndicatorSpec> by lazy {
        // Built only on first use, which is the first time the state reaches LOADING.
        IndeterminateDrawable.createCircularDrawable(context, CircularProgressIndicatorSpec(context, null))
            .also { it.callback = ProgressButtonDrawableCallback(this) }
    }

    var progressState: ButtonState? = ButtonState.ENABLED
        set(value) {
            // Checking the old state means setting LOADING twice keeps the saved label instead of
            // replacing it with the empty text.
            val wasLoading = field == ButtonState.LOADING
            field = value
            // Every state other than ENABLED, including null, disables the button.
            isEnabled = value == ButtonState.ENABLED
            if (value == ButtonState.LOADING && !wasLoading) {
                label = text
                text = ""
                progressDrawable.setVisible(true, true)
            } else if (value != ButtonState.LOADING && wasLoading) {
                progressDrawable.setVisible(false, false)
                text = label
            }
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progressState == ButtonState.LOADING) {
            // The spinner is half the content height. For example, a 48 px tall button with 8 px
            // padding at top and bottom gets a 16 px square, placed 16 px from its top.
            val size = (height - paddingTop - paddingBottom).coerceAtLeast(0) / 2
            val left = (width - size) / 2
            val top = (height - size) / 2
            progressDrawable.setBounds(left, top, left + size, top + size)
            progressDrawable.draw(canvas)
        }
    }
}
