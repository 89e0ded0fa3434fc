/*
 * Supplies a BookingViewModel from a ViewModelStore on each invoke, using the same default key
 * format as ViewModelProvider so that repeated calls and provider lookups share one instance per
 * store.
 */
package app.booking.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.booking.ui.BookingViewModel
import app.di2.ViewModelFactory
import kotlin.jvm.internal.Lambda

class BookingViewModelLazy2(
    val store: ViewModelStore,
    val factory: ViewModelFactory<BookingViewModel>
) : Lambda<BookingViewModel>(0), () -> BookingViewModel {

    // Reuses the instance kept in the store under the default key, otherwise creates and stores a new one.
    override fun invoke(): BookingViewModel {
        val canonicalName = BookingViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // For example, a canonical name of app.booking.ui.BookingViewModel yields the key
        // androidx.lifecycle.ViewModelProvider.DefaultKey:app.booking.ui.BookingViewModel.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        val viewModel = store[key]
        // isInstance is false for a null entry, so an empty slot falls through to creation and the
        // !! below never sees null.
        return if (BookingViewModel::class.java.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            viewModel as BookingViewModel
        } else {
            val viewModel1 = if (factory is ViewModelProvider.KeyedFactory) {
                factory.create(key, BookingViewModel::class.java)
            } else {
                factory.create(BookingViewModel::class.java)
            }
            store.put(key, viewModel1)
            viewModel1
        }
    }
}
