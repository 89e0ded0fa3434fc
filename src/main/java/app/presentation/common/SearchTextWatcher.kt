package app.presentation.common

import app.net.SimpleTextWatcher
import com.belronex.passengerapp.presentation.SearchItemView

/**
 * Forwards every text change to the view, whatever characters changed.
 */
class SearchTextWatcher(private val view: SearchItemView) : SimpleTextWatcher() {

    /**
     * Lets the view react to the changed search text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        view.onQueryChanged()
    }
}
