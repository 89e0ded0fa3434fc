package rendatix

import androidx.core.view.iterator
import androidx.lifecycle.Observer
import app.net.Resource
import app.net.hideKeyboard

/**
 * Observer of the confirm favourite screen: kind 0 enables the toolbar actions while the favourite
 * can be saved, kind 1 closes the keyboard once it has been saved.
 */
class FavouriteObserver(private val fragment: RendaTixFragment<*>, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> for (item in fragment.binding.toolbarAddress.menu.iterator()) {
                item.isEnabled = value == true
            }
            else -> if ((value as? Resource<*>)?.getContentIfNotHandled() != null) {
                fragment.binding.etName.hideKeyboard()
            }
        }
    }
}
