package app.payment.methods

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.presentation.common.ConditionCheck

/**
 * One stored method's row. id equals the domain method's id, and isSelected is what its
 * ConditionCheck matches.
 */
data class PaymentMethodItemModel(
        val text: String,
        val id: String? = null,
        @DrawableRes
        val icon: Int? = null,
        val iconDrawable : Drawable? = null,
        val contentDescription: String? = null,
        val onClick: (() -> Unit)? = null,
        val onLongPress: (() -> Unit)? = null,
        var isSelected: Boolean = false
) : PaymentMethod, ConditionCheck {
    override fun matches(): Boolean = isSelected
}
