/*
 * Sealed base for feedback messages. Each one holds an icon as a resource or a Drawable, a message
 * as a resource or plain text, and a color resource that defaults to white. Subclasses must be
 * declared in this package and module.
 */
package app.di2

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.m7ride.passengerapp.R

sealed class FeedbackMessage (
    @DrawableRes open val iconResId: Int? = null,
    open val icon: Drawable? = null,
    @ColorRes open val colorResId: Int? = R.color.white,
    @StringRes open val messageResId: Int? = null,
    open val messageText: String? = null
)
