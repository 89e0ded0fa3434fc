package app.ui.bottomsheet

import android.view.View

/**
 * Tells the row's item that it was clicked, with the row's current position.
 */
class BottomSheetItemClickListener(
    private val item: BottomSheetItemSelectableViewModel,
    private val holder: BottomSheetItemViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.onClick?.invoke(holder.bindingAdapterPosition)
    }
}
