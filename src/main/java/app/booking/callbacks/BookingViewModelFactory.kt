package app.booking.callbacks

import androidx.lifecycle.s0_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.v0_2
import app.booking.offer.BookingViewModel
import app.di2.ViewModelFactory
import kotlin.jvm.internal.Lambda

class BookingViewModelFactory(val viewModelStore: v0_2, val viewModelFactory: ViewModelFactory<BookingViewModel>) : Lambda<BookingViewModel>(0), () -> BookingViewModel {
    override fun invoke(): BookingViewModel {
        // canonicalName is null for local and anonymous classes, so no key can be built.
        val canonicalName = BookingViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same key format as the androidx ViewModelProvider default key, so the instance is shared
        // with provider lookups.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // Reuse the stored view model or create and store a new one
        var viewModel: s0_2? = viewModelStore.a[key]
        val factory: Any = viewModelFactory
        // isInstance is false for null, so a missing entry falls to the create branch.
        if (BookingViewModel::class.java.isInstance(viewModel)) {
            if (factory is u0_2.e_2) {
                factory.onRequery(viewModel)
            }
        } else {
            viewModel = if (factory is u0_2.c_2) factory.create(key, BookingViewModel::class.java) else viewModelFactory.create(BookingViewModel::class.java)
            // Whatever was stored under this key before is replaced and gets onCleared.
            viewModelStore.a.put(key, viewModel)?.onCleared()
        }
        return viewModel as BookingViewModel
    }
}
