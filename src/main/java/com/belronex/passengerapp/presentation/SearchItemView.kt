/*
 * Lays out a single-line field and a clear icon in code, and wires both to helpers built with this
 * view. Callers add their own text watcher and clear callback through setTextListeners.
 * onQueryChanged recomputes whether the icon shows.
 */
package com.belronex.passengerapp.presentation

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import app.di2.ViewClickListener
import app.presentation.common.SearchTextWatcher
import com.m7ride.passengerapp.R

/**
 * A search field with a clear button; the clear button shows only while there is text.
 */
class SearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField
    val editText: EditText = EditText(context).apply { isSingleLine = true }

    private val clearButton: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_clear)
        // Hidden at the start because the field starts empty.
        visibility = View.GONE
    }

    /** Run after the clear button has emptied the field. */
    @JvmField
    var onClearListener: (() -> Unit)? = null

    val searchInput: EditText
        get() = editText

    init {
        orientation = HORIZONTAL
        // A width of zero with weight 1 lets the field take all the width the icon leaves.
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(clearButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        clearButton.setOnClickListener(ViewClickListener(this))
        // Added here, so this watcher comes before any watcher that setTextListeners adds later.
        editText.addTextChangedListener(SearchTextWatcher(this))
    }

    fun setSearchFocusChangeListener(listener: OnFocusChangeListener) {
        // Replaces any earlier focus listener, since a view holds only one.
        editText.onFocusChangeListener = listener
    }

    /**
     * Each call adds one more watcher but keeps only the latest clear callback, so two calls leave
     * both watchers firing.
     */
    fun setTextListeners(textWatcher: TextWatcher, onClear: () -> Unit) {
        editText.addTextChangedListener(textWatcher)
        onClearListener = onClear
    }

    fun onQueryChanged() {
        // isNullOrEmpty treats a field holding only spaces as text, so the icon shows in that case
        // too.
        clearButton.visibility = if (editText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
