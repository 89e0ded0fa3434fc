package app.presentation.common

import android.graphics.drawable.Drawable

/**
 * What a list shows when it has nothing in it: an illustration and a line of text.
 */
data class EmptyState(
    val image: Drawable? = null,
    val text: String? = null
)
