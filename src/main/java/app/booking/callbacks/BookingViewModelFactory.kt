/*
 * Lazily supplies the BookingViewModel kept in a ViewModelStore. Each invoke looks the store up
 * under a key built from the class's canonical name. A stored instance of the right class is
 * returned, after onRequery if the factory supports it. Otherwise the factory builds a new one and
 * stores it for later calls.
 */
package app.booking.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.booking.ui.BookingViewModel
import app.di2.ViewModelFactory
import kotlin.jvm.internal.Lambda

class BookingViewModelFactory(val viewModelStore: ViewModelStore, val viewModelFactory: ViewModelFactory<BookingViewModel>) : Lambda<BookingViewModel>(0), () -> BookingViewModel {
    override fun invoke(): BookingViewModel {
        val canonicalName = BookingViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This matches the key format of ViewModelProvider's default get, so a model stored there
        // for the same class is found here too.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // Reuse the stored view model or create and store a new one
        var viewModel: ViewModel? = viewModelStore.get(key)
        val factory: Any = viewModelFactory
        // isInstance is false for null, so an empty slot, or a model of another class under this
        // key, goes to the create branch and is replaced.
        if (BookingViewModel::class.java.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
        } else {
            viewModel = viewModelFactory.create(BookingViewModel::class.java)
            viewModelStore.put(key, viewModel)
        }
        return viewModel as BookingViewModel
    }
}
