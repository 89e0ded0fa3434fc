/*
 * Runs, as a zero-argument lambda, the ViewModelProvider.get lookup for the app.booking.ui
 * BookingViewModel: key from the canonical class name, store read, requery callback on a hit,
 * factory creation and storing on a miss.
 */
package app.booking.callbacks

import androidx.lifecycle.ViewModelProvider.KeyedFactory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import app.booking.ui.BookingViewModel
import app.di2.ViewModelFactory
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Returns the store's view model under the default key, creating and storing it with the factory if absent. */
class ViewModelProviderThree(
    private val viewModelStore: ViewModelStore,
    private val factory: ViewModelFactory<BookingViewModel>,
) : Lambda<BookingViewModel>(0),
    Function0<BookingViewModel> {
    override fun invoke(): BookingViewModel {
        val canonicalName =
            BookingViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val modelClass = BookingViewModel::class.java
        // For this class the key is
        // androidx.lifecycle.ViewModelProvider.DefaultKey:app.booking.ui.BookingViewModel.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var modelFromStore = viewModelStore[key]
        if (modelClass.isInstance(modelFromStore)) {
            if (factory is OnRequeryFactory
            ) {
                factory.onRequery(modelFromStore)
            }
        } else {
            modelFromStore =
                if (factory is KeyedFactory
                ) {
                    // Only a KeyedFactory receives the key as well as the class.
                    factory.create(key, BookingViewModel::class.java)
                } else {
                    factory.create(BookingViewModel::class.java)
                }
            viewModelStore.put(key, modelFromStore)
        }
        // On a hit isInstance already checked the type; on a miss the cast holds only if the
        // factory returned a BookingViewModel.
        return modelFromStore as BookingViewModel
    }
}
