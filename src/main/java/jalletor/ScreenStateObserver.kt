package jalletor

import androidx.lifecycle.Observer

/**
 * Rebuilds the submit button when the first name (0), the last name (1) or the loading tab (2)
 * changes.
 */
class ScreenStateObserver(private val viewModel: NamesViewModel, private val source: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        viewModel.updateSubmitButton()
    }
}
