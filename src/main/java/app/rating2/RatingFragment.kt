/*
 * Base screen for rating a ride. It inflates the rating layout, binds the view model and routes
 * toolbar menu and navigation clicks back to the fragment. It also observes the rating value,
 * comment and submitting state. The view model gets onEnter once the view exists and reload on
 * every resume, and the keyboard is hidden on pause.
 */
package app.rating2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.RatingBindingBase
import app.di2.ViewClickListener
import app.di2.ViewModelFragment
import app.net.hideKeyboard
import app.transport.DispatchingCallback
import com.m7ride.passengerapp.R

abstract class RatingFragment<T : RatingViewModel>(viewModelClass: Class<T>) : ViewModelFragment<T>(viewModelClass) {
    lateinit var binding: RatingBindingBase

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment returns the root view and the framework
        // attaches it.
        val localBinding = DataBindingUtil.inflate<RatingBindingBase>(inflater, R.layout.fragment_rating, container, false)
        binding = localBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
            toolbar.inflateMenu(R.menu.menu_rating_fragment)
            toolbar.setOnMenuItemClickListener(DispatchingCallback(this@RatingFragment))
            toolbar.setNavigationOnClickListener(ViewClickListener(this@RatingFragment))
        }
        // The same observer instance watches both the rating value and the comment
        val observer = RatingObserver(this, 0)
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and are not
        // stacked when the view is recreated.
        viewModel.ratingValue.observe(viewLifecycleOwner, observer)
        viewModel.comment.observe(viewLifecycleOwner, observer)
        viewModel.submitting.observe(viewLifecycleOwner, RatingObserver(this, 1))
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        binding.commentInput.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        viewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onEnter()
    }

    override val isEditFavouriteScreen: Boolean
        get() = true
}
