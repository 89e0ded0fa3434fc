/*
 * Does the same store lookup as BookingViewModelFactory. It builds the key from the canonical
 * name, returns the stored BookingViewModel if one of that class is present, and lets a factory
 * that supports it requery that model. Otherwise it creates a model through the factory and puts
 * it in the store.
 */
package app.booking.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.booking.ui.BookingViewModel
import app.di2.ViewModelFactory
import kotlin.jvm.internal.Lambda

class BookingViewModelLazy(val viewModelStore: ViewModelStore, val viewModelFactory: ViewModelFactory<BookingViewModel>) : Lambda<BookingViewModel>(0), () -> BookingViewModel {
    override fun invoke(): BookingViewModel {
        val canonicalName = BookingViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Using ViewModelProvider's default key format lets this share one instance with code that
        // fetches the model through a provider.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // Reuse the stored view model or create and store a new one
        var viewModel: ViewModel? = viewModelStore.get(key)
        val factory: Any = viewModelFactory
        // A null or foreign entry fails this check, and the new model then overwrites that entry
        // under the same key.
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
