/*
 * Optional icon and text for an empty state.
 */
package app.presentation.common

import android.graphics.drawable.Drawable

data class EmptyViewModel(

    val icon: Drawable? = null,
    val text: String? = null
) {

}
