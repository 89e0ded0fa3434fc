package app.transport

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import app.presentation.editfavourite.SaveChangesCoroutine
import app.presentation.editfavourite.SaveFailureHandler
import app.rating2.RatingFragment
import app.rating2.SendRatingLambda
import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lornetia.LorneTiaFragment
import rendatix.FavouriteSaveAction
import rendatix.RendaTixFragment

/**
 * Toolbar menu clicks of the rating, favourite address, edit favourite and confirm favourite
 * screens (the screen's action runs), and window insets of a view (the status bar height becomes
 * its top padding).
 */
class DispatchingCallback(private val target: Any) : Toolbar.OnMenuItemClickListener, OnApplyWindowInsetsListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (val fragment = target) {
            is RendaTixFragment<*> -> fragment.viewModel.run {
                val type = favouriteTypeDomain
                val address = addressDomain
                // Nothing to save until setupFavourite has run.
                if (type != null && address != null) FavouriteSaveAction(this).invoke(type, address)
            }
            is EditFavouriteFragment -> fragment.editViewModel.favourite.value?.let { favourite ->
                // The name typed in the field replaces the stored one.
                val renamed = favourite.copy(name = fragment.binding.nameInput.text.toString())
                fragment.viewModel.run {
                    // Save stays off while the request runs; a failure turns it back on.
                    saveEnabled.postValue(false)
                    selectTab(2)
                    viewModelScope.launch(Dispatchers.IO) {
                        SaveChangesCoroutine(this@run, renamed).run()
                    }.invokeOnCompletion(SaveFailureHandler(this))
                }
            }
            is LorneTiaFragment<*> -> fragment.viewModel.onAddressSaved()
            is RatingFragment<*> -> fragment.viewModel.run {
                // Sent only once a booking is loaded.
                rating?.id?.let { SendRatingLambda(this).invoke(it, ratingValue.value ?: 0f) }
            }
            else -> return false
        }
        return true
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
        return insets
    }
}
