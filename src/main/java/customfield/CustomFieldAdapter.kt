/*
 * Renders a mixed list of custom form fields in a RecyclerView, showing a search dropdown row or a
 * text input row depending on each item's concrete view model class. The list is read again from
 * itemsProvider on every count, type and bind call, so the adapter follows whatever the provider
 * returns now, but the caller must still notify the adapter when that list changes.
 * getItemViewType maps the item to a constant, onCreateViewHolder inflates the matching data
 * binding layout, and onBindViewHolder attaches the view model.
 */
package customfield

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFieldBinding
import app.databinding.TextInputBinding
import com.m7ride.passengerapp.booking.R

class CustomFieldAdapter (
    private val itemsProvider: () -> List<CustomFieldViewModel>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemsProvider().size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the two concrete field classes are handled, so any other CustomFieldViewModel
        // throws here. A new field kind needs its own constant, layout and branch in each method.
        return when (itemsProvider()[position]) {
            is CustomFieldSelectViewModel -> ViewType_Select
            is CustomFieldTextViewModel -> ViewType_Text
            else ->  throw Exception("Unhandled view type for position : $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = parent.rootView.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            ViewType_Select -> {

                // Passing false leaves attaching the row to the RecyclerView, which adds it to the
                // parent itself.
                val binding: SearchFieldBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.list_item_custom_field_select,
                    parent,
                    false
                )
                CustomFieldSelectViewHolder(binding)
            }
            ViewType_Text -> {
                val binding: TextInputBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.list_item_custom_field_text,
                    parent,
                    false
                )
                CustomFieldTextViewHolder(binding)
            }
            else -> {
                throw Exception("View type does not exist")
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the current item rather than from the holder. The
        // casts below assume the holder was created for that same type.
        when (getItemViewType(position)) {
            ViewType_Select -> {
                val clickHandlerSelect = viewHolder as CustomFieldSelectViewHolder
                val realm = itemsProvider() [position] as CustomFieldSelectViewModel

                clickHandlerSelect.binding.setViewModel(realm)
                // A new ArrayAdapter is built on every bind, so the dropdown suggestions always
                // come from the items of the model just bound.
                val adapter = ArrayAdapter(
                    clickHandlerSelect.binding.root.context,
                    android.R.layout.simple_dropdown_item_1line,
                    realm.items
                )
                clickHandlerSelect.binding.searchField.setAdapter(adapter)

                // Applies the bindings at once so the recycled row shows the new model before
                // layout instead of on a later frame.
                clickHandlerSelect.binding.executePendingBindings()
            }
            ViewType_Text -> {
                val clickHandlerText = viewHolder as CustomFieldTextViewHolder
                val realm = itemsProvider()[position] as CustomFieldTextViewModel // casting

                clickHandlerText.binding.setViewModel(realm)

                clickHandlerText.binding.executePendingBindings()

            }

            else -> {
                throw Exception("No binding found for cell type at position: $position")
            }
        }
    }

    companion object {
        /**
         * These values only need to be distinct: select rows use 1 and text rows use 0.
         */
        private const val ViewType_Select = 1
        private const val ViewType_Text = 0
    }
}
